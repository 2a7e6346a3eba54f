/*
 * Drives the photo-mode slideshow flow with pictures it seeds. openPicker writes one white picture
 * to an Other folder and one per colour to the named folder, then opens the picker from home; the
 * tests choose that folder and its photos. render makes ThemeService write transition frames into
 * DemoApplication's paths list. That shared instance also holds the selected items, background
 * music and max scale used by the editor, ThemeService and the LyricalService export, so render
 * runs again after each change before frames are read. The exported file is checked with ffprobe
 * and ffmpeg, which must be on the path.
 */
package com.welvotec.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blize.statusmaker.lyricalvideomaker.R;
import com.google.android.material.tabs.TabLayout;
import com.welvotec.demo.fragments.ModeSelectFragment;
import com.welvotec.demo.grid.ThemeService;
import com.welvotec.demo.lyrical.AppStorage;
import com.welvotec.demo.lyrical.LyricalService;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Home → picker in photo mode → slideshow editor → export → share screen. */
public class SlideshowTest extends AppTestBase {
    /**
     * Between any two of these the summed channel distance is at least 255, far above
     * assertColour's limit of 90.
     */
    static final int BLUE = Color.BLUE, GREEN = Color.GREEN, YELLOW = Color.YELLOW;

    @Test
    public void pickedPicturesBecomeVideoWithFrameTimeAndMusic() throws Exception {
        ImagePickerActivity picker = openPicker("Colors", BLUE, GREEN, YELLOW);
        // The picker opens on the Other folder. Directory row 1 switches to the seeded folder and
        // hides the list.
        assertEquals("Other", text(picker, R.id.txt_dir));
        picker.findViewById(R.id.ll_dire).performClick();
        RecyclerView dirs = picker.findViewById(R.id.rv_directory);
        assertEquals(View.VISIBLE, dirs.getVisibility());
        holder(dirs, 1).performClick();
        assertEquals("Colors", text(picker, R.id.txt_dir));
        assertEquals(View.GONE, dirs.getVisibility());
        RecyclerView grid = picker.findViewById(R.id.rv_photo);
        assertEquals(3, grid.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            clickPhoto(grid, i);
        }
        assertEquals("3", text(picker, R.id.txt_selected));
        picker.findViewById(R.id.img_next).performClick();

        SlideshowMakerActivity show = next(picker, SlideshowMakerActivity.class);
        DemoApplication app = DemoApplication.getInstance();
        // Three pictures give (3 − 1) × 30 = 60 frames, so index 0 shows the first picture and
        // index 59 the last.
        render(app);
        assertColour(BLUE, BitmapFactory.decodeFile(app.paths.get(0)).getPixel(320, 320));
        assertColour(YELLOW, BitmapFactory.decodeFile(app.paths.get(59)).getPixel(320, 320));
        previewPlays(show);
        // A tick every 4 s / 30 = 200 ms, though opening the screen resumes playback twice.
        android.widget.SeekBar seekbar = show.findViewById(R.id.seekbar);
        // Twenty 20 ms steps move the clock 400 ms, which at 200 ms a tick advances the bar by
        // exactly two.
        int at = seekbar.getProgress();
        for (int ms = 0; ms < 400; ms += 20) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        assertEquals(at + 2, seekbar.getProgress());
        // The background music is a copy of raw resource _1 written to temp.mp3 in the audio
        // folder, checked by equal length.
        assertEquals(new File(AppStorage.audioDir, "temp.mp3").getPath(), app.getBackground().path);
        assertEquals(show.getResources().openRawResource(R.raw._1).readAllBytes().length, new File(app.getBackground().path).length());

        tab(show, 1);
        RecyclerView frames = show.findViewById(R.id.RcFrames);
        // Picking frame row 0 writes the overlay file. The checks expect the frame's colour at x =
        // 10 and a fully transparent centre at (320, 320).
        holder(frames, 0).performClick();
        ImageView ivFrame = show.findViewById(R.id.ivFrame);
        tick("frame drawn", () -> ivFrame.getDrawable() != null);
        Bitmap overlay = BitmapFactory.decodeFile(AppStorage.overlayFile.getPath());
        assertColour(Color.rgb(229, 57, 53), overlay.getPixel(10, 320));
        assertEquals(0, Color.alpha(overlay.getPixel(320, 320)));

        tab(show, 2);
        // The rad1 option sets the maximum scale to 3, and the frames are rendered again before
        // export.
        show.findViewById(R.id.rad1).performClick();
        assertEquals(3f, app.getMaxScale(), 0);
        render(app);

        show.findViewById(R.id.txt_next).performClick();
        SaveVideoActivity save = next(show, SaveVideoActivity.class);
        // The export runs as LyricalService. It is done once the save screen has started the share
        // screen, which gets the output path in its url extra.
        runService(LyricalService.class);
        tick("export", () -> shadowOf(save).peekNextStartedActivity() != null);
        Intent share = shadowOf(save).getNextStartedActivity();
        assertEquals(VideoShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("Video Rendering 100%", text(save, R.id.txtProgress));
        File video = new File(share.getStringExtra("url"));
        assertEquals(new File(Environment.getExternalStorageDirectory(), "StatusMakerCreations"), video.getParentFile());
        // With nw=1, ffprobe prints bare key=value lines such as codec_type=video and duration=,
        // so the stream types and duration can be read from the text.
        String probe = run("ffprobe", "-v", "error", "-show_entries", "format=duration:stream=codec_type", "-of", "default=nw=1", video.getPath());
        assertTrue(probe, probe.contains("codec_type=audio") && probe.contains("codec_type=video"));
        // (?s) lets .* cross line ends, so the whole output collapses to the number after
        // duration=. Output without that key stays unchanged and makes parseDouble throw.
        double seconds = Double.parseDouble(probe.replaceAll("(?s).*duration=([0-9.]+).*", "$1"));
        // The video must last 6 s within 0.2 s, and the probe text serves as the failure message.
        assertEquals(probe, 6.0, seconds, 0.2);
        // At 0 s the centre shows the first picture and x = 10 shows the overlay's frame colour.
        // At 5.8 s, near the end, the centre shows the last picture.
        assertColour(BLUE, videoPixel(video, 0, 320, 320));
        assertColour(Color.rgb(229, 57, 53), videoPixel(video, 0, 10, 320));
        assertColour(YELLOW, videoPixel(video, 5.8, 320, 320));
    }

    @Test
    public void anotherThemeRendersItsTransitions() throws Exception {
        ImagePickerActivity picker = openPicker("Colors", BLUE, GREEN);
        RecyclerView grid = picker.findViewById(R.id.rv_photo);
        picker.findViewById(R.id.ll_dire).performClick();
        holder(picker.findViewById(R.id.rv_directory), 1).performClick();
        clickPhoto(grid, 0);
        clickPhoto(grid, 1);
        picker.findViewById(R.id.img_next).performClick();
        SlideshowMakerActivity show = next(picker, SlideshowMakerActivity.class);
        DemoApplication app = DemoApplication.getInstance();
        // Two pictures give (2 − 1) × 30 = 30 frames, so frame 10 is a third of the way into the
        // single transition.
        render(app);
        // The saved theme HORIZONTAL_RECT opens with vertical bands: column 0 grows from the top.
        Bitmap mid = BitmapFactory.decodeFile(app.paths.get(10));
        assertColour(GREEN, mid.getPixel(40, 100));
        assertColour(BLUE, mid.getPixel(100, 40));

        RecyclerView themes = show.findViewById(R.id.RcView_Themes);
        assertEquals("Vertical rect", ((TextView) holder(themes, 1).findViewById(R.id.themeName)).getText().toString());
        holder(themes, 1).findViewById(R.id.clickableView).performClick();
        // The loader shows from the theme tap until the new frames have played in the preview,
        // where it is checked again and found gone.
        assertEquals(View.VISIBLE, show.llFileLoader.getVisibility());
        assertEquals("VERTICAL_RECT", app.loadThemeName());
        render(app);
        // VERTICAL_RECT opens with horizontal bands: band 0 grows from the left, band 1 from the right.
        assertTrue(app.paths.get(10).startsWith(AppStorage.themeDir("VERTICAL_RECT").getPath()));
        mid = BitmapFactory.decodeFile(app.paths.get(10));
        assertColour(BLUE, mid.getPixel(40, 100));
        assertColour(GREEN, mid.getPixel(100, 40));
        previewPlays(show);
        assertEquals(View.GONE, show.llFileLoader.getVisibility());

        // The music tab's tap sound goes with its page.
        tab(show, 3);
        // Leaving the music tab must release its tap-sound player, which Robolectric reports as
        // the END state.
        MediaPlayer tap = show.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ModeSelectFragment).map(f -> ((ModeSelectFragment) f).tapSound).findFirst().get();
        tab(show, 0);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(tap).getState());

        // Without its music the video cannot be made: the user is told so.
        assertTrue(new File(app.getBackground().path).delete());
        show.findViewById(R.id.txt_next).performClick();
        SaveVideoActivity save = next(show, SaveVideoActivity.class);
        runService(LyricalService.class);
        tick("failure", save::isFinishing);
        assertEquals("Video export failed", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(save).peekNextStartedActivity());
    }

    @Test
    public void selectionLimitEmptyToastAndStripRemove() throws Exception {
        // Red steps by 8, from 0 to 240, so all 31 pictures differ.
        int[] colours = new int[31];
        for (int i = 0; i < 31; i++) {
            colours[i] = Color.rgb(i * 8, 100, 200);
        }
        ImagePickerActivity picker = openPicker("Many", colours);
        // Next with nothing selected only shows a toast and starts no screen.
        picker.findViewById(R.id.img_next).performClick();
        assertEquals("Please Select Images", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(picker).getNextStartedActivity());
        picker.findViewById(R.id.ll_dire).performClick();
        holder(picker.findViewById(R.id.rv_directory), 1).performClick();
        RecyclerView grid = picker.findViewById(R.id.rv_photo);
        for (int i = 0; i < 31; i++) {
            clickPhoto(grid, i);
        }
        // The 31st tap is refused with a toast. The counter stops at 30, row 29 is marked and row
        // 30 is not.
        assertEquals("You can select only 30 photo", ShadowToast.getTextOfLatestToast());
        assertEquals("30", text(picker, R.id.txt_selected));
        assertEquals(View.VISIBLE, holder(grid, 29).findViewById(R.id.ll_overlay).getVisibility());
        assertEquals(View.GONE, holder(grid, 30).findViewById(R.id.ll_overlay).getVisibility());

        RecyclerView strip = picker.findViewById(R.id.rv_selected);
        // Removing the first strip entry, photo 0, drops the count to 29 and clears that photo's
        // mark in the grid.
        holder(strip, 0).findViewById(R.id.removeImage).performClick();
        assertEquals("29", text(picker, R.id.txt_selected));
        assertEquals(29, strip.getAdapter().getItemCount());
        assertEquals(View.GONE, holder(grid, 0).findViewById(R.id.ll_overlay).getVisibility());
    }

    // ---- the host's part and little helpers

    static ImagePickerActivity openPicker(String folder, int... colours) throws Exception {
        // The white picture in Other means the seeded folder is never the only one, and the tests
        // reach the seeded folder as directory row 1.
        picture("Other", "0", Color.WHITE, 96, 96);
        for (int i = 0; i < colours.length; i++) {
            picture(folder, String.valueOf(i), colours[i], 96, 96);
        }
        HomeActivity home = startApp();
        home.findViewById(R.id.ll_photoVideo).performClick();
        return next(home, ImagePickerActivity.class);
    }

    /** Like waitFor, with the main looper's clock moving on (layout passes, the preview's ticks). */
    static void tick(String what, BooleanSupplier condition) {
        // Each poll first moves the main looper's clock 20 ms, so timed callbacks and layout
        // passes run while the condition is awaited.
        waitFor(what, () -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return condition.getAsBoolean();
        });
    }

    static View holder(RecyclerView list, int position) {
        // Scrolling asks the list to bind the row, which may only appear after later layout
        // passes; hence the polling.
        list.scrollToPosition(position);
        tick("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void clickPhoto(RecyclerView grid, int position) {
        View row = holder(grid, position);
        tick("photo " + position, () -> ((ImageView) row.findViewById(R.id.img_photo)).getDrawable() != null);
        row.findViewById(R.id.clickableView).performClick();
    }

    static void tab(SlideshowMakerActivity show, int index) {
        TabLayout tabs = show.findViewById(R.id.tabLayout);
        tabs.getTabAt(index).view.performClick();
    }

    /** Runs the ThemeService the screen started, until all frames (30 a pair) are written. */
    static void render(DemoApplication app) {
        runService(ThemeService.class);
        // Waits for both the frame count, (items − 1) × 30, and ThemeService's static finished
        // flag; a single picture expects zero frames.
        int frames = (app.getItems().size() - 1) * 30;
        tick("frames", () -> app.paths.size() == frames && ThemeService.finished);
    }

    static void previewPlays(SlideshowMakerActivity show) {
        android.widget.SeekBar seekbar = show.findViewById(R.id.seekbar);
        // The preview counts as playing once the bar has passed 2 and its secondary progress has
        // reached the maximum.
        tick("preview", () -> seekbar.getProgress() > 2 && seekbar.getSecondaryProgress() == seekbar.getMax());
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void assertColour(int expected, int actual) {
        // Sums the absolute red, green and blue differences and ignores alpha. For example,
        // 0x0000FF against 0x1010F0 gives 16 + 16 + 15 = 47, which is under 90 and passes.
        int d = Math.abs(Color.red(expected) - Color.red(actual)) + Math.abs(Color.green(expected) - Color.green(actual))
                + Math.abs(Color.blue(expected) - Color.blue(actual));
        assertTrue(Integer.toHexString(expected) + " vs " + Integer.toHexString(actual), d < 90);
    }

    static int videoPixel(File video, double at, int x, int y) throws Exception {
        // -ss before -i seeks to the given time. One frame is decoded, cropped to 2×2 at (x, y)
        // and written as raw rgb24, so the first three bytes are the top-left pixel's red, green
        // and blue.
        Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-ss", String.valueOf(at), "-i", video.getPath(), "-frames:v", "1",
                "-vf", "crop=2:2:" + x + ":" + y, "-f", "rawvideo", "-pix_fmt", "rgb24", "-").start();
        // Reading stdout to the end before waitFor keeps a full pipe from stalling ffmpeg. Empty
        // output makes rgb[0] throw.
        byte[] rgb = p.getInputStream().readAllBytes();
        p.waitFor();
        // & 255 turns Java's signed bytes into channel values from 0 to 255.
        return Color.rgb(rgb[0] & 255, rgb[1] & 255, rgb[2] & 255);
    }

    static String run(String... command) throws Exception {
        // Standard error is merged into the output, so the tool's error text shows up in the
        // returned string and in the failure messages that use it.
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        p.waitFor();
        return out;
    }
}
