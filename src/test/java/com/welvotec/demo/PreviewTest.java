/*
 * Exercises the video preview screen against the stub server: a card from the browser's second
 * page opens the player, whose labels, preview stream, template download, "use now" hand-off and
 * report dialog are checked. The tests read and write static AppConfig fields, so the test that
 * points baseZipUrl elsewhere puts it back in a finally block. Later checks read the downloaded
 * files and the LyricsRepository rows that the screen leaves behind.
 */
package com.welvotec.demo;

import static com.welvotec.demo.BrowseTest.tap;
import static com.welvotec.demo.BrowseTest.text;
import static com.welvotec.demo.BrowseTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.blize.statusmaker.lyricalvideomaker.R;
import com.google.gson.Gson;
import com.welvotec.demo.lyrical.AppStorage;
import com.welvotec.demo.lyrics.AppConfig;
import com.welvotec.demo.lyrics.LyricsRepository;
import com.welvotec.demo.response.video.VideoItem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

public class PreviewTest extends AppTestBase {

    /** From the app's start to the player of a card (0: "Love Story", 1: "Lovely Day"). */
    private static VideoPlayerActivity openCard(int card) {
        HomeActivity2 browser = BrowseTest.openBrowser(startApp());
        RecyclerView grid = BrowseTest.page(browser, 1).findViewById(R.id.rv_video);
        // Waits for the three listed names before clicking, because getChildAt only returns rows
        // the grid has already laid out.
        waitFor("videos", () -> texts(grid, R.id.txtName).size() == 3);
        grid.getChildAt(card).performClick();
        return next(browser, VideoPlayerActivity.class);
    }

    @Test
    public void previewDownloadAndUseNow() {
        List<DataSource> played = new ArrayList<>();
        // ArrayList.add always returns true, so every data source the player opens is recorded and
        // answered as a 3000 ms clip with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> played.add(source) ? new ShadowMediaPlayer.MediaInfo(3000, 0) : null);
        VideoPlayerActivity player = openCard(1);
        assertEquals("Lovely Day", text(player, R.id.txt_title));
        assertEquals("By Stub Studio", text(player, R.id.txt_uploadBy));
        // Counts under a thousand are shown unshortened, unlike the 1k label checked for card 0.
        assertEquals("870", text(player, R.id.txt_view));
        assertEquals("120", text(player, R.id.txt_download));
        // The loader hides once the preview plays, and by then the card's preview address must be
        // among the recorded sources.
        waitFor("preview playing", () -> player.findViewById(R.id.fl_loader).getVisibility() == View.GONE);
        assertTrue(played.contains(DataSource.toDataSource(AppConfig.baseVideoPreview + "preview2.mp4")));

        tap(player.findViewById(R.id.ll_downloadnow));
        // The use-now button appearing marks the end of the download, and the progress label then
        // reads 100%.
        waitFor("download", () -> player.findViewById(R.id.ll_usenow).getVisibility() == View.VISIBLE);
        assertEquals("100%", text(player, R.id.txt_progress));
        // The archive is unpacked under the storage root in appFolder/template2. Its overlay must
        // decode as an image, and blackvideo.mp4 must not be empty.
        File template = new File(AppStorage.getRootPath() + "/" + AppConfig.appFolder, "template2");
        assertNotNull(BitmapFactory.decodeFile(new File(template, "overlay.png").getPath()));
        assertTrue(new File(template, "blackvideo.mp4").length() > 0);
        // The finished download also stores the video's row, here with id 102.
        List<VideoItem> rows = new LyricsRepository(player).open().getAllVideos();
        assertEquals("102", rows.get(0).videoId);

        // A second screen built from the same Intent must show use-now and hide download, so the
        // finished download is detected when the screen is created.
        VideoPlayerActivity again = Robolectric.buildActivity(VideoPlayerActivity.class, player.getIntent()).setup().get();
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_usenow).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.ll_downloadnow).getVisibility());

        // isPhotoVideo is set true beforehand, so the later assertFalse shows that tapping use-now
        // clears it.
        AppConfig.isPhotoVideo = true;
        tap(again.findViewById(R.id.ll_usenow));
        // The picker receives the video as Gson JSON in the videoInfo extra, and the tap fills
        // AppConfig's project name, title and 360x640 size.
        Intent picker = shadowOf(again).getNextStartedActivity();
        assertEquals(ImagePickerActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals("102", new Gson().fromJson(picker.getStringExtra("videoInfo"), VideoItem.class).videoId);
        assertEquals("template2", AppConfig.projectName);
        assertEquals("Lovely Day", AppConfig.selectedVideoTitle);
        assertEquals("360x640", AppConfig.videoWidth + "x" + AppConfig.videoHeight);
        assertFalse(AppConfig.isPhotoVideo);
    }

    @Test
    public void thousandsShortenedAndBrokenArchiveOfferedAgain() {
        VideoPlayerActivity player = openCard(0);
        assertEquals("1k", text(player, R.id.txt_view));
        String zips = AppConfig.baseZipUrl;
        // The archive's address answers with the category list: a download that is no zip.
        AppConfig.baseZipUrl = AppConfig.baseUrl + "categories?";
        try {
            tap(player.findViewById(R.id.ll_downloadnow));
            // A non-zip answer leaves no use-now button to wait for, so the wait is on the
            // progress label reaching 100% and then hiding.
            waitFor("download", () -> "100%".equals(text(player, R.id.txt_progress))
                    && player.findViewById(R.id.txt_progress).getVisibility() == View.GONE);
        } finally {
            AppConfig.baseZipUrl = zips;
        }
        // After the failed archive the download button is offered again, and no video row was
        // stored.
        assertEquals(View.GONE, player.findViewById(R.id.ll_usenow).getVisibility());
        assertEquals(View.VISIBLE, player.findViewById(R.id.ll_downloadnow).getVisibility());
        assertTrue(new LyricsRepository(player).open().getAllVideos().isEmpty());
    }

    /** Opens the report dialog, fills it in and submits it. */
    private static Dialog report(VideoPlayerActivity player, String email) {
        tap(player.findViewById(R.id.img_report));
        Dialog dialog = ShadowDialog.getLatestDialog();
        RadioGroup types = dialog.findViewById(R.id.rg_type);
        // Checks the second radio button, which reportReachesServer shows arriving at the server
        // as type Inappropriate.
        types.check(types.getChildAt(1).getId());
        ((EditText) dialog.findViewById(R.id.et_desc)).setText("Not my song");
        ((EditText) dialog.findViewById(R.id.et_email)).setText(email);
        tap(dialog.findViewById(R.id.txt_submit));
        return dialog;
    }

    @Test
    public void reportReachesServer() {
        // Counting from the current size keeps the check independent of reports StubServer already
        // holds.
        int before = StubServer.reports().size();
        Dialog dialog = report(openCard(1), "user@example.com");
        // The dialog closes once the report is sent. The server then holds exactly one more entry,
        // with the type, text, email and video id 102.
        waitFor("report", () -> !dialog.isShowing());
        assertEquals(before + 1, StubServer.reports().size());
        assertEquals(Map.of("type", "Inappropriate", "description", "Not my song", "email", "user@example.com", "videoId", "102"),
                StubServer.reports().get(before));
        assertEquals("Video Reported Successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void invalidEmailIsRefused() {
        int before = StubServer.reports().size();
        Dialog dialog = report(openCard(1), "user-at-example");
        // A malformed email sets the field's error, keeps this same dialog open and sends nothing.
        assertEquals("Invalid Email", String.valueOf(((EditText) dialog.findViewById(R.id.et_email)).getError()));
        assertTrue(dialog.isShowing() && dialog == ShadowDialog.getLatestDialog());
        assertEquals(before, StubServer.reports().size());
    }
}
