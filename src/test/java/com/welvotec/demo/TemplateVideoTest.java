/*
 * Robolectric tests of the one-photo template video flow, driven by clicks on the real screens.
 * pickerFromHome prepares a red and a green picture, starts the app and reaches the picker through
 * a template's download and Use now. crop runs the crop screen by hand and returns the export
 * screen. One test checks a finished video with the host's ffmpeg; the other checks the picker's
 * refusals and a failed export.
 */
package com.welvotec.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blize.statusmaker.lyricalvideomaker.R;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.welvotec.demo.lyrics.AppConfig;
import com.welvotec.demo.video.CategoryVideosFragment;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class TemplateVideoTest extends AppTestBase {

    @Test
    public void templateVideoShowsThePickedPicture() throws Exception {
        ImagePickerActivity picker = pickerFromHome();
        tapPhoto(picker, 0);
        VideoExportActivity2 export = crop(picker);
        // Polls until the export screen has started another activity, which marks the end of the
        // export.
        waitFor("share screen", () -> shadowOf(export).peekNextStartedActivity() != null);
        // Runs the queued main-thread work, so updates posted during the export reach the bar
        // before it is read.
        ShadowLooper.idleMainLooper();
        assertTrue(((NumberProgressBar) export.findViewById(R.id.pro_num)).getProgress() > 0);
        VideoShareActivity share = next(export, VideoShareActivity.class);
        File video = new File(share.getIntent().getStringExtra("url"));
        assertEquals(new File(Environment.getExternalStorageDirectory(), share.getString(R.string.folder_name_two)), video.getParentFile());
        int pixel = centreOfFirstFrame(video);
        // Position 0 is expected to hold the red picture, so the frame centre must be strongly
        // red; the loose bounds allow for encoding loss, and the hex colour becomes the failure
        // message.
        assertTrue(Integer.toHexString(pixel), Color.red(pixel) > 200 && Color.green(pixel) < 60);
    }

    @Test
    public void pickerRefusesNoneAndASecondImageAndAFailedRunIsTold() throws Exception {
        ImagePickerActivity picker = pickerFromHome();
        picker.findViewById(R.id.img_next).performClick();
        assertEquals("Please Select Images", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(picker).peekNextStartedActivity());
        tapPhoto(picker, 0);
        tapPhoto(picker, 1);
        assertEquals("You can add maximum 1 photo", ShadowToast.getTextOfLatestToast());
        assertEquals("1", ((TextView) picker.findViewById(R.id.txt_selected)).getText().toString());

        File template = new File(Environment.getExternalStorageDirectory(), AppConfig.appFolder + "/" + AppConfig.projectName);
        // assertTrue proves the download put blackvideo.mp4 there; removing it is what makes this
        // export fail.
        assertTrue(new File(template, "blackvideo.mp4").delete());
        VideoExportActivity2 export = crop(picker);
        waitFor("failure", export::isFinishing);
        assertEquals("Video export failed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(export).peekNextStartedActivity());
        // The crop still wrote userimg.jpg, so the failure came after cropping; 360 / 640 is
        // 0.5625, and 0.01 of slack covers rounded sides.
        Bitmap cropped = BitmapFactory.decodeFile(new File(template, "userimg.jpg").getPath());
        assertEquals(360f / 640, (float) cropped.getWidth() / cropped.getHeight(), 0.01);
    }

    /** Home → video maker → the first template card → download → Use now: the picker in template mode. */
    private static ImagePickerActivity pickerFromHome() throws Exception {
        // Both pictures exist before the app starts; the picker below must list exactly these two
        // under Camera.
        picture("Camera", "red", Color.RED, 400, 300);
        picture("Camera", "green", Color.GREEN, 400, 300);
        HomeActivity home = startApp();
        home.findViewById(R.id.ll_videoMaker).performClick();
        HomeActivity2 templates = next(home, HomeActivity2.class);
        RecyclerView cards = templates.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CategoryVideosFragment).findFirst().get().getView().findViewById(R.id.rv_video);
        // layout() comes first, so each poll advances the main looper before the cards are
        // counted.
        waitFor("template cards", () -> layout() && cards.getChildCount() > 0);
        cards.getChildAt(0).performClick();
        VideoPlayerActivity player = next(templates, VideoPlayerActivity.class);
        player.findViewById(R.id.ll_downloadnow).performClick();
        View useNow = player.findViewById(R.id.ll_usenow);
        waitFor("download", () -> useNow.getVisibility() == View.VISIBLE);
        useNow.performClick();
        ImagePickerActivity picker = next(player, ImagePickerActivity.class);
        RecyclerView photos = picker.findViewById(R.id.rv_photo);
        assertEquals("Camera", ((TextView) picker.findViewById(R.id.txt_dir)).getText().toString());
        // Waiting for the second photo's drawable as well means thumbnails have loaded before any
        // tap.
        waitFor("photos", () -> layout() && photos.getChildCount() == 2
                && ((ImageView) photos.getChildAt(1).findViewById(R.id.img_photo)).getDrawable() != null);
        return picker;
    }

    /**
     * Advances the main looper by 20 ms and always returns true, so it can lead an && chain in a
     * waitFor condition.
     */
    private static boolean layout() {
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        return true;
    }

    private static void tapPhoto(ImagePickerActivity picker, int position) {
        RecyclerView photos = picker.findViewById(R.id.rv_photo);
        photos.getChildAt(position).findViewById(R.id.clickableView).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Next → the crop screen (the host runs it and hands its result back) → the export screen. */
    private static VideoExportActivity2 crop(ImagePickerActivity picker) {
        picker.findViewById(R.id.img_next).performClick();
        // getNextStartedActivity takes this intent off Robolectric's queue of started activities,
        // which leaves the queue for what the picker starts next.
        Intent crop = shadowOf(picker).getNextStartedActivity();
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        // receiveResult calls the picker's onActivityResult for the request that started the crop,
        // passing the cropper's result code and data.
        shadowOf(picker).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        return next(picker, VideoExportActivity2.class);
    }

    /** The colour in the middle of a video's first frame, decoded by ffmpeg. */
    static int centreOfFirstFrame(File video) throws Exception {
        // -y lets ffmpeg overwrite this temp file, which already exists, rather than stop at a
        // prompt.
        File png = File.createTempFile("frame", ".png");
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-y", "-v", "error", "-i", video.getPath(), "-frames:v", "1", png.getPath())
                .inheritIO().start();
        assertEquals(0, ffmpeg.waitFor());
        Bitmap frame = BitmapFactory.decodeFile(png.getPath());
        // Integer halves pick the centre: a 360 by 640 frame gives the pixel at 180, 320.
        return frame.getPixel(frame.getWidth() / 2, frame.getHeight() / 2);
    }
}
