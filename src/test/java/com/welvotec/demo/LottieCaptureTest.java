/*
 * Runs VideoExportActivity, which saves an animation's frames as PNG files into the app's private
 * "imageDir" and encodes them into an MP4. The test checks the size and colour of a saved frame
 * and the colour of the video's first frame. The check button writes a file ending in
 * testimage.png. The video button starts encoding in the background, and the test knows it has
 * finished from a log line starting with "createVideo" under the tag DemoActivity.
 */
package com.welvotec.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.blize.statusmaker.lyricalvideomaker.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class LottieCaptureTest extends AppTestBase {

    @Test
    public void framesAreSavedAndEncodedToMp4() throws Exception {
        VideoExportActivity activity = Robolectric.buildActivity(VideoExportActivity.class).setup().get();
        File dir = activity.getDir("imageDir", Context.MODE_PRIVATE);
        // Advancing 1200 ms of animation is enough for frames up to number 10 to be captured.
        ShadowLooper.idleMainLooper(1200, TimeUnit.MILLISECONDS);
        waitFor("frames", () -> new File(dir, "test-2.png").length() > 0 && new File(dir, "test-10.png").length() > 0);
        Bitmap frame = BitmapFactory.decodeFile(new File(dir, "test-10.png").getPath());
        assertEquals(352, frame.getWidth());
        // (176, 320) is the horizontal centre of a 352 px wide frame, where the blue box is
        // expected.
        assertBlue(frame.getPixel(176, 320));

        activity.findViewById(R.id.btn_check).performClick();
        assertTrue(dir.list((d, name) -> name.endsWith("testimage.png")).length > 0);

        // Idling first lets the check button's work finish before encoding starts.
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.btn_video).performClick();
        // The screen is free again before the encoder has written anything.
        assertEquals(0, dir.list((d, name) -> name.endsWith(".mp4")).length);
        waitFor("video", () -> ShadowLog.getLogsForTag("DemoActivity").stream().anyMatch(l -> l.msg.startsWith("createVideo")));
        File[] videos = dir.listFiles((d, name) -> name.endsWith(".mp4"));
        assertEquals(1, videos.length);
        // TemplateVideoTest.centreOfFirstFrame decodes the MP4, so this checks that the encoded
        // video shows the same blue box.
        assertBlue(TemplateVideoTest.centreOfFirstFrame(videos[0]));
    }

    /** The animation's box is blue (51, 102, 204). */
    static void assertBlue(int pixel) {
        // Loose thresholds allow for colour drift in encoding: 51, 102, 204 passes because blue is
        // above 150 and red below 100, and the hex value becomes the failure message.
        assertTrue(Integer.toHexString(pixel), Color.blue(pixel) > 150 && Color.red(pixel) < 100);
    }
}
