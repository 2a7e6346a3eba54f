/*
 * Runs the slideshow preview screen. onCreate clears themeData.paths and starts ThemeService with
 * the saved theme name. initViews then sizes the seekbar from themeData's items at 30 steps per
 * image gap. Each PlaybackRunnable tick calls advanceSlide, which draws the next available path
 * into ivPreview, moves the seekbar and updates both time labels. AudioLoaderThread copies the
 * theme's raw audio to temp.mp3 and registers it as the background song, and loadAudioPlayer wraps
 * that song in a looping MediaPlayer. While llFileLoader is visible, music is held back and Save
 * only shows a toast.
 */
package com.welvotec.demo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blize.statusmaker.lyricalvideomaker.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.welvotec.demo.picker.TabPagerAdapter;
import com.welvotec.demo.fragments.FrameListFragment;
import com.welvotec.demo.fragments.LevelSelectFragment;
import com.welvotec.demo.fragments.ModeSelectFragment;
import com.welvotec.demo.fragments.ThemeListFragment;
import com.welvotec.demo.lyrical.LyricalService;
import com.welvotec.demo.grid.ThemeService;
import com.welvotec.demo.lyrical.AppStorage;
import com.welvotec.demo.lyrics.AppConfig;
import com.welvotec.demo.model.PageEntry;
import com.welvotec.demo.model.Song;
import com.welvotec.demo.GJKAMWQAN.LockablePager;
import com.welvotec.demo.paging.transition.TransitionType;

import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.signature.MediaStoreSignature;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Slideshow preview editor. A self-reposting tick advances preview frames over the paths produced
 * by ThemeService while background audio plays. Tabs pick theme, filter, time and music, and Save
 * hands off to LyricalService.
 */
public class SlideshowMakerActivity extends MainActivity {
    @BindView(R.id.endTime)
    TextView endTime;

    @BindView(R.id.ivFrame)
    ImageView ivFrame;

    @BindView(R.id.iv_left)
    ImageView ivLeft;

    @BindView(R.id.ivPreview)
    ImageView ivPreview;


    /**
     * Visible while the theme is being prepared. While it shows, resumeMusic does nothing and Save
     * shows a toast instead of saving; advanceSlide hides it on the first tick after currentIndex
     * passes 0.
     */
    @BindView(R.id.ll_FileLoader)
    public LinearLayout llFileLoader;

    @BindView(R.id.ll_media)
    LinearLayout llMedia;

    @BindView(R.id.ll_VideoView)
    RelativeLayout llVideoView;

    @BindView(R.id.mainlayout)
    LinearLayout mainlayout;

    @BindView(R.id.playPause)
    ImageView playPause;
    private AdView adView;
    private RequestManager glideRequests;
    /**
     * Application instance shared with other screens, holding paths, items, background song,
     * layout and duration. onCreate assigns it before initViews runs.
     */
    private DemoApplication themeData;
    /**
     * Looping background-song player, null until loadAudioPlayer finds a song; loadAudioPlayer
     * replaces it and onDestroy releases it.
     */
    private MediaPlayer mediaPlayer;
    @BindView(R.id.seekbar)
    SeekBar seekbar;

    @BindView(R.id.startTime)
    TextView startTime;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.txt_next)
    TextView txtNext;

    @BindView(R.id.txt_title)
    TextView txtTitle;

    @BindView(R.id.videoClickView)
    View videoClickView;
    @BindView(R.id.pager)
    LockablePager viewPager;

    /**
     * Items from themeData. Its size minus one sets both the seekbar maximum and the end-time
     * label.
     */
    private ArrayList<PageEntry> imageList;
    /**
     * Stays true until a raw-audio copy completes, so later AudioLoaderThread runs in this
     * activity reuse the existing temp.mp3.
     */
    private boolean needsAudioCopy = true;
    /**
     * Frame counter that advanceSlide increments and mirrors to the seekbar. It wraps modulo the
     * path count and is set back to 0 by reset.
     */
    int currentIndex = 0;
    private Handler handler = new Handler();
    public PlaybackRunnable playbackTask = new PlaybackRunnable();
    /**
     * Tick delay is round(secondsPerImage * 50) ms. With the default 4 that gives 200 ms;
     * initViews and setDuration overwrite the value.
     */
    private float secondsPerImage = 4;
    /**
     * While true, advanceSlide still advances but stops writing currentIndex into the seekbar.
     */
    boolean seeking = false;



    /**
     * Glide target that puts each decoded preview bitmap into ivPreview; advanceSlide creates one
     * per drawn frame.
     */
    class BitmapPreviewTarget extends SimpleTarget<Bitmap> {
        BitmapPreviewTarget() {
        }

        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
            SlideshowMakerActivity.this.ivPreview.setImageBitmap(resource);
        }
    }

    /**
     * Glide's clearDiskCache must run off the main thread, so resetProject calls it from this
     * thread.
     */
    class CacheClearThread extends Thread {
        CacheClearThread() {
        }

        public void run() {
            Glide.get(SlideshowMakerActivity.this).clearDiskCache();
        }
    }

    /**
     * Prepares the background song away from the UI thread, then posts ShowSlideRunnable so the
     * player is built and playback resumed on the UI thread. Any failure is only logged, and the
     * UI step still runs afterwards.
     */
    class AudioLoaderThread extends Thread {


        /**
         * Copies the probe player's duration in milliseconds into the Song, then stops and
         * releases the probe so it holds no resources.
         */
        class DurationListener implements MediaPlayer.OnPreparedListener {
            private final Song holder;

            DurationListener(Song holder) {
                this.holder = holder;
            }

            public void onPrepared(MediaPlayer player) {
                this.holder.duration = player.getDuration();
                player.stop();
                player.release();
            }
        }


        class ShowSlideRunnable implements Runnable {
            ShowSlideRunnable() {
            }

            public void run() {
                SlideshowMakerActivity.this.loadAudioPlayer();
                SlideshowMakerActivity.this.playbackTask.resume();
            }
        }

        AudioLoaderThread() {
        }

        public void run() {
            // Captured at the start, so the raw resource copied is the one for the layout onCreate
            // set.
            TransitionType layout = themeData.layout;
            try {
                if (!AppStorage.audioDir.exists()) {
                    AppStorage.audioDir.mkdirs();
                }
                File audio = new File(AppStorage.audioDir, "temp.mp3");
                // The copy is skipped once needsAudioCopy is false, leaving the earlier temp.mp3
                // in place.
                if (needsAudioCopy) {
                    if (audio.exists()) {
                        // Any previous temp.mp3 is removed before writing, so no bytes from an
                        // older song remain.
                        AppStorage.deleteFile(audio);
                    }
                    InputStream in = SlideshowMakerActivity.this.getResources().openRawResource(layout.getRawRes());

                    FileOutputStream out = new FileOutputStream(audio);
                    try {
                        byte[] buff = new byte[1024];
                        while (true) {
                            int read = in.read(buff);
                            // read returns -1 at end of stream, which ends the loop.
                            if (read <= 0) {
                                break;
                            }
                            out.write(buff, 0, read);
                        }
                    } finally {
                        out.close();
                        in.close();
                    }
                    needsAudioCopy = false;
                }
                final Song song = new Song();
                song.path = audio.getAbsolutePath();
                // The song is registered before its duration is known; DurationListener fills
                // duration in later.
                SlideshowMakerActivity.this.themeData.setBackground(song);
                // Only reads the song's length; the UI thread's player is built by loadAudioPlayer.
                MediaPlayer probe = new MediaPlayer();
                probe.setDataSource(audio.getAbsolutePath());
                probe.setAudioStreamType(AudioManager.STREAM_MUSIC);
                probe.setVolume(25, 25);
                probe.setOnPreparedListener(new DurationListener(song));
                probe.prepare();

            } catch (Exception e) {
                Log.d("HDEJTBV", "run: " + e);
            }
            // Posted outside the try, so playback resumes even when copying or probing failed,
            // using whatever background song themeData holds.
            SlideshowMakerActivity.this.runOnUiThread(new ShowSlideRunnable());
        }
    }



    /**
     * Self-reposting tick. pause() does not remove a tick already queued, so that tick still runs
     * advanceSlide once, then sees paused and does not repost, ending the chain.
     */
    class PlaybackRunnable implements Runnable {
        boolean paused = false;

        public boolean isPaused() {
            return this.paused;
        }

        PlaybackRunnable() {
            new ArrayList<>();
        }

        /**
         * Fades the play/pause icon in over 500 ms and leaves it visible, signalling the paused
         * state.
         */
        public void pause() {
            this.paused = true;
            SlideshowMakerActivity.this.pauseMusic();
            AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
            anim.setDuration(500);
            anim.setFillAfter(true);
            SlideshowMakerActivity.this.playPause.startAnimation(anim);
            anim.setAnimationListener(new FadeInListener());
        }

        /**
         * Music starts here only if llFileLoader is already hidden; otherwise advanceSlide starts
         * it later.
         */
        public void resume() {
            this.paused = false;
            SlideshowMakerActivity.this.resumeMusic();
            // A tick still pending is dropped, so only one chain of ticks runs.
            SlideshowMakerActivity.this.handler.removeCallbacks(SlideshowMakerActivity.this.playbackTask);
            SlideshowMakerActivity.this.handler.postDelayed(SlideshowMakerActivity.this.playbackTask, Math.round(SlideshowMakerActivity.this.secondsPerImage * 50.0f));
            AlphaAnimation anim = new AlphaAnimation(1.0f, 0.0f);
            anim.setDuration(500);
            anim.setFillAfter(true);
            // The icon fades out, and FadeOutListener hides it at the end so it stays invisible
            // during playback.
            anim.setAnimationListener(new FadeOutListener());
            SlideshowMakerActivity.this.playPause.startAnimation(anim);
        }

        /**
         * Leaves the task paused at frame 0 with a fresh stopped-then-rebuilt player; callers such
         * as restartSlides must call resume to start again.
         */
        public void reset() {
            pause();
            currentIndex = 0;
            if (SlideshowMakerActivity.this.mediaPlayer != null) {
                SlideshowMakerActivity.this.mediaPlayer.stop();
            }
            // If no background song is set, loadAudioPlayer keeps the stopped player, which later
            // start calls then act on.
            SlideshowMakerActivity.this.loadAudioPlayer();
            seekbar.setProgress(currentIndex);
        }

        /**
         * Draws one frame, then schedules the next tick only while not paused.
         */
        public void run() {
            advanceSlide();
            if (!this.paused) {
                SlideshowMakerActivity.this.handler.postDelayed(SlideshowMakerActivity.this.playbackTask, Math.round(SlideshowMakerActivity.this.secondsPerImage * 50.0f));
            }
        }


        class FadeOutListener implements Animation.AnimationListener {
            FadeOutListener() {
            }

            public void onAnimationStart(Animation animation) {
                SlideshowMakerActivity.this.playPause.setVisibility(View.VISIBLE);
            }

            public void onAnimationEnd(Animation animation) {
                SlideshowMakerActivity.this.playPause.setVisibility(View.INVISIBLE);
            }

            public void onAnimationRepeat(Animation animation) {
            }
        }

        class FadeInListener implements Animation.AnimationListener {
            FadeInListener() {
            }

            public void onAnimationStart(Animation animation) {
                SlideshowMakerActivity.this.playPause.setVisibility(View.VISIBLE);
            }

            public void onAnimationEnd(Animation anim) {
            }

            public void onAnimationRepeat(Animation anim) {
            }
        }
    }

    class PlaceholderHolder extends androidx.recyclerview.widget.DefaultItemAnimator {
    }

    public SlideshowMakerActivity() {
        currentIndex = 0;
        seeking = false;
        new ArrayList();
    }

    /**
     * Adds a smart banner to the adMobView container, which the cast expects to be a
     * RelativeLayout, and loads it with a default request.
     */
    private void setupAds() {
        View adMobView = findViewById(R.id.adMobView);
        this.adView = new AdView(this);
        this.adView.setAdSize(AdSize.SMART_BANNER);
        this.adView.setAdUnitId(AppConfig.adsBanner);
        ((RelativeLayout) adMobView).addView(this.adView);
        this.adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Runs once per tick on the UI thread. Reaching the seekbar maximum rewinds and pauses through
     * reset. Otherwise a frame is drawn only when a path for it already exists.
     */
    private void advanceSlide() {
        try {
            // With 5 items the maximum is (5-1)*30 = 120, so when currentIndex reaches 120
            // playback rewinds and stays paused.
            if (this.currentIndex >= this.seekbar.getMax()) {
                this.currentIndex = 0;
                this.playbackTask.reset();
                return;
            }
            // The first tick after frame 0 hides the loader and starts the music that resumeMusic
            // held back.
            if (this.currentIndex > 0 && this.llFileLoader.getVisibility() == View.VISIBLE) {
                this.llFileLoader.setVisibility(View.GONE);
                if (this.mediaPlayer != null && !this.mediaPlayer.isPlaying()) {
                    this.mediaPlayer.start();
                }
            }
            // Secondary progress shows how many paths exist so far, so the seekbar shows how far
            // frames are ready.
            this.seekbar.setSecondaryProgress(this.themeData.paths.size());
            // Playback waits for paths. For example, with progress 10 and 8 paths nothing is drawn
            // and currentIndex stays, so later ticks retry. With 0 paths this branch is skipped,
            // so the modulo below never divides by zero.
            if (this.seekbar.getProgress() < this.seekbar.getSecondaryProgress()) {
                this.currentIndex %= this.themeData.paths.size();
                BitmapTypeRequest<String> glide = this.glideRequests.load(this.themeData.paths.get(this.currentIndex)).asBitmap();
                // A signature from the current time gives each load a new cache key, so a reused
                // path is decoded again rather than served stale.
                glide.signature(new MediaStoreSignature("image/*", System.currentTimeMillis(), 0));
                glide.diskCacheStrategy(DiskCacheStrategy.SOURCE);
                glide.sizeMultiplier(0.5f);
                // Incremented before the asynchronous load, so the seekbar shows how many frames
                // have been requested.
                this.currentIndex++;
                glide.into(new BitmapPreviewTarget());
                if (!this.seeking) {
                    this.seekbar.setProgress(this.currentIndex);
                }
                // Example: currentIndex 45 with secondsPerImage 4 gives 45 / 30 * 4 = 6 seconds,
                // shown as "00:06".
                int seconds = (int) (this.currentIndex / 30.0f * this.secondsPerImage);
                this.startTime.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
                // Example: 5 items at 4 seconds each gives (5 - 1) * 4 = 16, shown as "00:16".
                seconds = (int) (this.secondsPerImage * (this.imageList.size() - 1));
                this.endTime.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
            }
        } catch (Exception e) {
            this.glideRequests = Glide.with(this);
        }
    }

    /**
     * Expects themeData to be assigned already, as onCreate does. Ends by starting audio and the
     * first tick.
     */
    private void initViews() {
        setupAds();
        this.txtTitle.setText("Slideshow Maker");
        this.txtTitle.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        this.txtNext.setText("Save");
        d.h.a.b_2 bouncer = d.h.a.b_2.t(this.txtNext);
        bouncer.v(0.8f);
        bouncer.b(0);
        bouncer.a(0);
        bouncer.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                SlideshowMakerActivity.this.playButtonSound();
                if (SlideshowMakerActivity.this.llFileLoader.getVisibility() == View.VISIBLE) {
                    Toast.makeText(themeData, "Theme Applying...", Toast.LENGTH_SHORT).show();
                } else {
                    // Starts LyricalService, then opens SaveVideoActivity with CLEAR_TOP and
                    // closes this screen.
                    SlideshowMakerActivity.this.startService(new Intent(SlideshowMakerActivity.this, LyricalService.class));

                    Intent intent = new Intent(SlideshowMakerActivity.this.themeData, SaveVideoActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    SlideshowMakerActivity.this.startActivity(intent);
                    SlideshowMakerActivity.this.finish();
                }
            }
        });
        this.tabLayout = findViewById(R.id.tabLayout);
        this.viewPager = findViewById(R.id.pager);
        // Swiping is turned off, so pages change only through tab selection.
        this.viewPager.setPagingEnabled(false);
        setupViewPager(this.viewPager);

        this.tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            public void onTabReselected(TabLayout.Tab tab) {
            }

            public void onTabUnselected(TabLayout.Tab tab) {
            }

            public void onTabSelected(TabLayout.Tab tab) {
                SlideshowMakerActivity.this.playButtonSound();
                SlideshowMakerActivity.this.viewPager.setCurrentItem(tab.getPosition());
            }
        });
        // Builds the tabs from the adapter's four pages; setupTabs runs after it because it needs
        // tabs 0 to 3 to exist.
        this.tabLayout.setupWithViewPager(this.viewPager);
        setupTabs();
        this.glideRequests = Glide.with(this);
        this.secondsPerImage = this.themeData.getMaxScale();
        this.imageList = this.themeData.getItems();
        // Thirty seekbar steps per gap between images, so 5 items give a maximum of 120.
        this.seekbar.setMax((this.imageList.size() - 1) * 30);
        int duration = (int) (this.secondsPerImage * (this.imageList.size() - 1));
        this.endTime.setText(String.format("%02d:%02d", duration / 60, duration % 60));
        // The first item's text value is loaded as the initial preview. With no items a toast is
        // shown and finish is called, but the lines after still run.
        if (themeData.getItems().size() > 0) {
            glideRequests.load(((PageEntry) themeData.getItems().get(0)).text).into(ivPreview);
        } else {
            Toast.makeText(this, "Reload Application", Toast.LENGTH_LONG).show();
            finish();
        }
        loadAudioIfNeeded();
        this.playbackTask.resume();
    }

    private void pauseMusic() {
        if (this.mediaPlayer != null) {
            if (this.mediaPlayer.isPlaying()) {
                this.mediaPlayer.pause();
            }
        }
    }

    /**
     * Music waits while llFileLoader is visible, so audio does not run ahead of unprepared frames.
     */
    private void resumeMusic() {
        if (llFileLoader.getVisibility() != View.VISIBLE) {
            if (this.mediaPlayer != null) {
                if (!this.mediaPlayer.isPlaying()) {
                    this.mediaPlayer.start();
                }
            }
        }
    }

    /**
     * Replaces mediaPlayer with a looping player for the background song; with no song the field
     * is left as it was.
     * The player it replaces is released.
     */
    private void loadAudioPlayer() {
        Song song = themeData.getBackground();
        if (song != null) {
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = MediaPlayer.create(this, Uri.parse(song.path));
            mediaPlayer.setLooping(true);
        }
    }

    /**
     * Rewinds playback and restarts ThemeService only if its last run finished or it is no longer
     * running. That restart clears paths and sets maxCount to Integer.MAX_VALUE; a service still
     * running is left alone. The seekbar maximum and end time are then recomputed from the current
     * items before resuming.
     */
    private void restartSlides() {
        this.playbackTask.reset();
        if (ThemeService.finished || !DemoApplication.isServiceRunning(this.themeData, ThemeService.class)) {
            DemoApplication.exportCancelled = false;
            this.themeData.paths.clear();
            this.themeData.maxCount = Integer.MAX_VALUE;
            Intent themeServiceIntent = new Intent(getApplicationContext(), ThemeService.class);
            themeServiceIntent.putExtra("selected_theme", themeData.loadThemeName());
            startService(themeServiceIntent);
        }
        this.currentIndex = 0;
        this.seekbar.setProgress(0);

        this.imageList = this.themeData.getItems();
        int duration = (int) (this.secondsPerImage * (this.imageList.size() - 1));
        this.seekbar.setMax((this.themeData.getItems().size() - 1) * 30);
        this.endTime.setText(String.format("%02d:%02d", duration / 60, duration % 60));
        this.playbackTask.resume();
    }








    /**
     * Fills tabs 0 to 3 with custom icon-and-label views. This relies on the four pages
     * setupViewPager adds, in that order.
     */
    private void setupTabs() {
        View v = getLayoutInflater().inflate(R.layout.rettwjss, null);
        v.findViewById(R.id.icon).setBackgroundResource(R.drawable.menu_theme);
        ((TextView)v.findViewById(R.id.text)).setText("Theme");
        tabLayout.getTabAt(0).setCustomView(v);
        v = getLayoutInflater().inflate(R.layout.rettwjss, null);
        v.findViewById(R.id.icon).setBackgroundResource(R.drawable.ic_overlay);
        ((TextView)v.findViewById(R.id.text)).setText("Filter");
        tabLayout.getTabAt(1).setCustomView(v);
        v = getLayoutInflater().inflate(R.layout.rettwjss, null);
        v.findViewById(R.id.icon).setBackgroundResource(R.drawable.menu_time);
        ((TextView)v.findViewById(R.id.text)).setText("Time");
        tabLayout.getTabAt(2).setCustomView(v);
        v = getLayoutInflater().inflate(R.layout.rettwjss, null);
        v.findViewById(R.id.icon).setBackgroundResource(R.drawable.menu_song);
        ((TextView)v.findViewById(R.id.text)).setText("Music");
        tabLayout.getTabAt(3).setCustomView(v);
    }

    /**
     * The order of addFragment calls fixes the tab indices that setupTabs decorates.
     */
    private void setupViewPager(androidx.viewpager.widget.ViewPager viewPager) {
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new ThemeListFragment(), "Theme");
        adapter.addFragment(new FrameListFragment(), "Filter");
        adapter.addFragment(new LevelSelectFragment(), "Time");
        adapter.addFragment(new ModeSelectFragment(), "Music");
        viewPager.setAdapter(adapter);
    }

    /**
     * Children are deleted first because File.delete fails on a non-empty directory. Return values
     * are ignored, and a missing path only makes delete return false.
     */
    void deleteRecursively(File f) {
        if (f.isDirectory()) {
            for (File child : f.listFiles()) {
                deleteRecursively(child);
            }
        }
        f.delete();
    }

    /**
     * Restarts preparation from scratch. The loader is shown again, so music and Save stay gated.
     * The pending tick is dropped and playback reset, Glide's memory cache is cleared here and its
     * disk cache on CacheClearThread. cacheDir is then deleted before audio is reloaded.
     */
    public void resetProject() {
        this.llFileLoader.setVisibility(View.VISIBLE);
        DemoApplication.exportCancelled = false;
        this.themeData.paths.clear();
        this.handler.removeCallbacks(this.playbackTask);
        this.playbackTask.reset();
        Glide.get(this).clearMemory();
        new CacheClearThread().start();
        deleteRecursively(AppStorage.cacheDir);
        loadAudioIfNeeded();
    }

    /**
     * Stores the per-image duration locally and in themeData, then restarts the slideshow so the
     * seekbar and labels use it. Any exception is only printed.
     */
    public void setDuration(float duration) {
        try {
            this.secondsPerImage = duration;
            this.themeData.setMaxScale(duration);
            restartSlides();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A frame of -1 loads nothing, so ivFrame keeps its current image, but -1 is still saved as
     * the selected index.
     */
    public void showFrame(int frame) {
        if (frame != -1) {
            glideRequests.load(frame).into(ivFrame);
        }
        themeData.setSelectedIndex(frame);
    }

    /**
     * When themeData.modified is set, as request 101 does, the audio copy is skipped and playback
     * resumes with the current player. Otherwise AudioLoaderThread runs and resumes playback when
     * it finishes.
     */
    public void loadAudioIfNeeded() {
        if (themeData.modified) {
            playbackTask.resume();
        } else {
            new AudioLoaderThread().start();
        }
    }


    /**
     * Request 101 marks themeData modified and rewinds the frame counter. Request 100 with
     * RESULT_OK restarts the slideshow.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            themeData.modified = true;
            currentIndex = 0;
        }
        if (requestCode == 100 && resultCode == RESULT_OK) {
            data.getStringExtra("url");
            try {
                restartSlides();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Leaves workDirectory existing but empty before closing.
     */
    public void onBackPressed() {
        deleteRecursively(AppStorage.workDirectory);
        if (!AppStorage.workDirectory.exists()) {
            AppStorage.workDirectory.mkdirs();
        }
        finish();
    }


    /**
     * ThemeService is started before the layout is set, so path production begins early.
     * TransitionType.valueOf throws IllegalArgumentException if the saved theme name is not one of
     * its constants.
     */
    protected void onCreate(Bundle savedInstanceState) {

        themeData = DemoApplication.getInstance();
        themeData.paths.clear();
        themeData.layout = TransitionType.valueOf(themeData.loadThemeName());


        DemoApplication.exportCancelled = false;
        Intent themeServiceIntent = new Intent(getApplicationContext(), ThemeService.class);
        themeServiceIntent.putExtra("selected_theme", themeData.loadThemeName());
        startService(themeServiceIntent);



        super.onCreate(savedInstanceState);
        setContentView(R.layout.cjhfjhdjfh);
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * The background player is stopped and released; a later loadAudioPlayer call would need a new
     * instance.
     */
    protected void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }

        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
    }
    /**
     * Playback is paused here, and onResume does not resume it, so the user taps the video to
     * continue.
     */
    protected void onPause() {
        super.onPause();
        if (this.adView != null) {
            this.adView.pause();
        }
        playbackTask.pause();

    }

    protected void onResume() {
        super.onResume();
        if (this.adView != null) {
            this.adView.resume();
        }
    }

    /**
     * Tapping the video toggles between paused and playing.
     */
    @OnClick(R.id.videoClickView)

    public void onViewClicked() {
        if (playbackTask.isPaused()) {
            playbackTask.resume();
        } else {
            playbackTask.pause();
        }
    }

    /**
     * Plays the click sound, then runs the same cleanup and close as the back key.
     */
    @OnClick(R.id.iv_left)

    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_left) {
            playButtonSound();
            onBackPressed();
        }
    }
}
