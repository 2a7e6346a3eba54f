/*
 * Builds a two-picture slideshow from the home screen's photo video tile and drives its Music tab.
 * Every MediaPlayer the app creates is recorded in players through ShadowMediaPlayer's create
 * listener, so a test can reach the player a screen has just made; lastPlayer returns the newest.
 * A chosen song reaches the slideshow as temp.mp3 in AppStorage.audioDir, which
 * resultUsedBySlideshow checks by feeding the screen's result back into SlideshowMakerActivity.
 * The trim test needs ffmpeg on the path to make a 40 s tone and adds rows to DeviceMedia.songs.
 */
package com.welvotec.demo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.blize.statusmaker.lyricalvideomaker.R;
import com.google.android.material.tabs.TabLayout;
import com.welvotec.demo.lyrical.AppStorage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/** The slideshow's Music tab, the online library and the device songs' trimmer. */
public class MusicTest extends AppTestBase {
    /**
     * Static and shared by all tests, so slideshowMusicTab clears it before each run.
     */
    private static final List<MediaPlayer> players = new ArrayList<>();

    /** Home, photo video, two pictures picked, Next: the slideshow, on its Music tab. */
    private static SlideshowMakerActivity slideshowMusicTab() throws Exception {
        players.clear();
        // Registered before the app starts, so no player created during setup is missed.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        for (int i = 0; i < 2; i++) {
            // Two black 64x64 pictures in a Camera folder give the picker exactly two rows.
            picture("Camera", "p" + i, Color.BLACK, 64, 64);
        }
        HomeActivity home = startApp();
        home.findViewById(R.id.ll_photoVideo).performClick();
        ImagePickerActivity picker = next(home, ImagePickerActivity.class);
        RecyclerView photos = picker.findViewById(R.id.rv_photo);
        // Waits for the second thumbnail too, so both rows are bound before they are clicked.
        waitFor("the pictures", () -> photos.getChildCount() == 2
                && ((ImageView) photos.getChildAt(1).findViewById(R.id.img_photo)).getDrawable() != null);
        photos.getChildAt(0).findViewById(R.id.clickableView).performClick();
        photos.getChildAt(1).findViewById(R.id.clickableView).performClick();
        picker.findViewById(R.id.img_next).performClick();
        SlideshowMakerActivity show = next(picker, SlideshowMakerActivity.class);
        DemoApplication app = DemoApplication.getInstance();
        // The theme's background music has to be set before the tab is changed.
        waitFor("the theme's music", () -> app.getBackground() != null);
        ((TabLayout) show.findViewById(R.id.tabLayout)).getTabAt(3).view.performClick();
        waitFor("the Music tab", () -> show.findViewById(R.id.txt_music) != null);
        return show;
    }

    /** The screen's result went back to the slideshow, whose music is now temp.mp3; its bytes. */
    private static byte[] resultUsedBySlideshow(SlideshowMakerActivity show, Activity from) throws Exception {
        File temp = new File(AppStorage.audioDir, "temp.mp3");
        assertTrue(from.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(from).getResultCode());
        assertEquals(temp.getPath(), shadowOf(from).getResultIntent().getStringExtra("url"));
        int before = players.size();
        // Simulates returning to the slideshow with the exact result intent the finished screen
        // set.
        shadowOf(show).receiveResult(new Intent(show, from.getClass()), Activity.RESULT_OK, shadowOf(from).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(temp.getPath(), DemoApplication.getInstance().getBackground().path);
        // Switching music creates a new player, and the newest one must be reading temp.mp3.
        assertTrue(players.size() > before);
        assertEquals(DataSource.toDataSource(temp.getPath()), shadowOf(lastPlayer()).getDataSource());
        return Files.readAllBytes(temp.toPath());
    }

    private static MediaPlayer lastPlayer() {
        return players.get(players.size() - 1);
    }

    /** A device's player tells its prepared listener after prepare(); Robolectric's only within it. */
    private static MediaPlayer songPlayer(File song) {
        MediaPlayer player = lastPlayer();
        // Checks that the newest player was given this song's file, so the right player is the one
        // prepared.
        assertEquals(DataSource.toDataSource(song.getPath()), shadowOf(player).getDataSource());
        shadowOf(player).getOnPreparedListener().onPrepared(player);
        return player;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void librarySongIsDownloadedPlayedAndUsed() throws Exception {
        SlideshowMakerActivity show = slideshowMusicTab();
        show.findViewById(R.id.txt_music).performClick();
        MusicLibraryActivity library = next(show, MusicLibraryActivity.class);
        RecyclerView chips = library.findViewById(R.id.rv_category);
        RecyclerView songs = library.findViewById(R.id.rv_song);
        // The first category shows two chips and two songs.
        waitFor("the songs", () -> chips.getChildCount() == 2 && songs.getChildCount() == 2);
        assertEquals("Calm", text(chips.getChildAt(0), R.id.txt_name));
        assertEquals("Middle Tone", text(songs.getChildAt(1), R.id.txt_name));
        chips.getChildAt(1).performClick();
        waitFor("the second category", () -> songs.getChildCount() == 1);
        View row = songs.getChildAt(0);
        assertEquals("High Tone", text(row, R.id.txt_name));

        // Tapping a song that is not yet on the phone shows a progress dialog while it downloads.
        row.performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        waitFor("the download", () -> !progress.isShowing());
        File song = new File(Environment.getExternalStorageDirectory(), "Music/tone3.mp3");
        byte[] served;
        // The same file is fetched straight from StubServer, so the saved copy can be compared
        // byte for byte.
        try (InputStream in = new URL("http://127.0.0.1:" + StubServer.port() + "/files/songs/tone3.mp3").openStream()) {
            served = in.readAllBytes();
        }
        assertArrayEquals(served, Files.readAllBytes(song.toPath()));
        MediaPlayer player = songPlayer(song);
        assertTrue(player.isPlaying());
        assertEquals(View.VISIBLE, row.findViewById(R.id.txt_use).getVisibility());

        // The song plays to its end; a tap plays it again, the finished player released.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(player.isPlaying());
        row.performClick();
        // The second tap reuses the file already downloaded, so the dialog does not show again.
        assertTrue(ShadowDialog.getLatestDialog() == progress && !progress.isShowing());
        assertNotSame(player, lastPlayer());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        MediaPlayer again = songPlayer(song);
        assertTrue(again.isPlaying());

        // It ends too; a song downloaded next plays, the finished player released.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        chips.getChildAt(0).performClick();
        waitFor("the first category", () -> songs.getChildCount() == 2);
        songs.getChildAt(0).performClick();
        waitFor("the download", () -> !progress.isShowing());
        // Starting another song releases the player that had finished.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(again).getState());
        assertTrue(songPlayer(new File(song.getParentFile(), "tone1.mp3")).isPlaying());

        chips.getChildAt(1).performClick();
        waitFor("the second category", () -> songs.getChildCount() == 1);
        row = songs.getChildAt(0);
        // The use button only shows on the row that is playing, and tapping it returns the song to
        // the slideshow.
        row.findViewById(R.id.txt_use).performClick();
        assertArrayEquals(served, resultUsedBySlideshow(show, library));
    }

    @Test
    public void deviceSongIsTrimmedToTheChosenRange() throws Exception {
        File song = new File(Environment.getExternalStorageDirectory(), "song.mp3");
        // Makes a 40 s, 440 Hz mono tone at a constant 32 kbit/s, so byte offsets in the file grow
        // in step with time.
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "sine=frequency=440:duration=40",
                "-ac", "1", "-b:a", "32k", song.getPath()).inheritIO().start();
        // A non-zero exit code means ffmpeg is missing or failed, and the test stops here.
        assertEquals(0, ffmpeg.waitFor());
        DeviceMedia.songs.add(Map.of("_id", 1, "title", "Song", "_data", song.getPath(),
                "_display_name", song.getName(), "duration", 40000));
        // The media store may not know a song's length yet.
        DeviceMedia.songs.add(Map.of("_id", 2, "title", "Song", "_data", song.getPath(),
                "_display_name", "unknown.mp3", "duration", 0));
        SlideshowMakerActivity show = slideshowMusicTab();
        // Every data source reports a length of 40000 ms, whatever file it is.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(40000, 0));
        show.findViewById(R.id.txt_local).performClick();
        AudioTrimActivity trim = next(show, AudioTrimActivity.class);
        RecyclerView list = trim.findViewById(R.id.rv_music);
        waitFor("the device songs", () -> list.getChildCount() == 2);
        assertEquals("song.mp3", text(list.getChildAt(0), R.id.txt_name));
        // 40000 ms is shown as 00:40.
        assertEquals("00:40", text(list.getChildAt(0), R.id.txt_duration));

        // A song of unknown length cannot be trimmed: a message, and the dialog stays.
        list.getChildAt(1).performClick();
        Dialog unknown = ShadowDialog.getLatestDialog();
        // Kept so the test can check later that it is released when another song is opened.
        MediaPlayer unknownPlayer = trim.mediaPlayer;
        unknown.findViewById(R.id.buttonSelectSection).performClick();
        assertEquals("Could not trim this song", ShadowToast.getTextOfLatestToast());
        assertTrue(unknown.isShowing() && !trim.isFinishing());
        unknown.cancel();

        list.getChildAt(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The drag below depends on the seekbar's width, so its layout has to be done first.
        waitFor("the trim dialog", () -> dialog.findViewById(R.id.rangeSeekbar).getWidth() > 0);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(unknownPlayer).getState());
        assertTrue(trim.mediaPlayer.isPlaying());
        // Leaving the app and coming back: what played plays on, what the user paused stays paused.
        Instrumentation host = InstrumentationRegistry.getInstrumentation();
        host.callActivityOnPause(trim);
        host.callActivityOnResume(trim);
        assertTrue(trim.mediaPlayer.isPlaying());
        // The 30 s window dragged to the song's end: 10 s to 40 s.
        View bar = dialog.findViewById(R.id.rangeSeekbar);
        long t = SystemClock.uptimeMillis();
        // Dragging from x = 0 to the full width moves the 30 s window as far right as it goes,
        // starting at 40 − 30 = 10 s.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 10, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, bar.getWidth(), 10, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, bar.getWidth(), 10, 0));
        View playPause = dialog.findViewById(R.id.imageViewPlayPauseSelectSection);
        playPause.performClick();
        assertFalse(trim.mediaPlayer.isPlaying());
        host.callActivityOnPause(trim);
        host.callActivityOnResume(trim);
        assertFalse(trim.mediaPlayer.isPlaying());
        playPause.performClick();
        assertTrue(trim.mediaPlayer.isPlaying());
        shadowOf(Looper.getMainLooper()).idle();
        // Resuming playback seeks to the window's start, 10000 ms.
        assertEquals(10000, trim.mediaPlayer.getCurrentPosition());

        dialog.findViewById(R.id.buttonSelectSection).performClick();
        byte[] whole = Files.readAllBytes(song.toPath());
        // 10 s of 40 s is a quarter, so at a constant bitrate the trimmed file is the bytes from a
        // quarter of the length to the end.
        assertArrayEquals(Arrays.copyOfRange(whole, whole.length / 4, whole.length), resultUsedBySlideshow(show, trim));
        assertFalse(trim.mediaPlayer.isPlaying());
    }

    @Test
    public void libraryOfflineShowsNoInternetThenRetries() throws Exception {
        SlideshowMakerActivity show = slideshowMusicTab();
        ConnectivityManager network = show.getSystemService(ConnectivityManager.class);
        NetworkInfo online = network.getActiveNetworkInfo();
        // With no active network, the library screen opens on its no-internet panel instead of its
        // data.
        shadowOf(network).setActiveNetworkInfo(null);
        show.findViewById(R.id.txt_music).performClick();
        MusicLibraryActivity library = next(show, MusicLibraryActivity.class);
        assertEquals(View.VISIBLE, library.findViewById(R.id.ll_no_internet).getVisibility());
        assertEquals(View.GONE, library.findViewById(R.id.ll_data).getVisibility());

        shadowOf(network).setActiveNetworkInfo(online);
        library.findViewById(R.id.txt_errorAction).performClick();
        RecyclerView songs = library.findViewById(R.id.rv_song);
        waitFor("the songs", () -> songs.getChildCount() == 2);
        assertEquals(View.GONE, library.findViewById(R.id.ll_no_internet).getVisibility());
        // After the data loads, one ad view has been added to the ad container.
        assertEquals(1, ((ViewGroup) library.findViewById(R.id.adMobView)).getChildCount());
    }
}
