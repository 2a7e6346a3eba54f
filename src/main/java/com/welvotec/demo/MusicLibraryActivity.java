/*
 * Shows an online music library. Categories fetched from a web service fill a horizontal chip
 * list, and a second list shows the songs of the selected chip; each song can be downloaded,
 * previewed or picked. Picking a song copies its downloaded mp3 to a fixed temp file under
 * AppStorage.audioDir, returns that path to the caller as the "url" extra with RESULT_OK, and
 * closes the screen. setupViews builds the dialog, the adapters and the download folder, then
 * calls loadContent. A swipe or a tap on the error action runs loadContent again, reloading both
 * the banner and the list. Previews and finished downloads share one MediaPlayer, which onPause,
 * onResume and onDestroy pause, resume and release.
 */
package com.welvotec.demo;

import android.app.Dialog;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blize.statusmaker.lyricalvideomaker.R;
import com.google.android.gms.ads.AdView;
import com.welvotec.demo.lyrics.AppConfig;
import com.welvotec.demo.callbacks.OnCountChangedListener;
import com.welvotec.demo.callbacks.VideoActionListener;
import com.welvotec.demo.model.music.SongListResponse;
import com.welvotec.demo.picker.ChipAdapter;
import com.welvotec.demo.picker.MusicAdapter;
import com.welvotec.demo.lyrical.AppStorage;

import d.c.g_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class MusicLibraryActivity extends MainActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_category)
    RecyclerView rvCategory;
    @BindView(R.id.rv_song)
    RecyclerView rvSong;
    @BindView(R.id.swipetorefresh)
    SwipeRefreshLayout swipetorefresh;
    @BindView(R.id.txt_localMusic)
    TextView txtLocalMusic;
    @BindView(R.id.ll_data)
    LinearLayout llData;
    @BindView(R.id.txt_errorAction)
    TextView txtErrorAction;
    @BindView(R.id.ll_no_internet)
    LinearLayout llNoInternet;

    /**
     * Holds the latest list request; each call to fetchSongs replaces it.
     */
    private Call<SongListResponse> songsCall;
    /**
     * Set in setupViews. The first download creates it if it does not exist.
     */
    private File downloadDir;
    private Dialog progressDialog;
    private TextView progressText;
    /**
     * Null until the first preview or the first finished download. Each new track releases the old
     * player before a new one takes this field, so there is never more than one.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Milliseconds from getCurrentPosition, saved in onPause only when the player was playing.
     * onResume seeks back to it only then, so it keeps its last value otherwise.
     */
    private int playbackPosition;
    /** Whether onPause paused a playing track, which onResume then starts again. */
    private boolean wasPlaying;

    /**
     * Set only when a fetch returns at least one category, and replaced on every such fetch.
     */
    private MusicAdapter songAdapter;
    private ChipAdapter categoryAdapter;
    /**
     * ChipAdapter and every MusicAdapter receive this same list object, so it has to be updated in
     * place and never reassigned.
     */
    private List<com.welvotec.demo.model.music.Chip> songList = new ArrayList<>();
    private com.welvotec.demo.api.ApiService apiService;
    /**
     * The current banner. loadAd swaps it for a new one, and the lifecycle methods pause, resume
     * and destroy it.
     */
    private AdView adView;

    private void loadAd() {

        View adContainer = findViewById(R.id.adMobView);
        // A refresh replaces the banner of the previous load rather than adding another.
        if (this.adView != null) {
            this.adView.destroy();
            ((RelativeLayout) adContainer).removeView(this.adView);
        }

        this.adView = new AdView(this);
        // SMART_BANNER lets the ad library choose the banner height; the ad unit comes from
        // AppConfig.
        adView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
        this.adView.setAdUnitId(AppConfig.adsBanner);
        ((RelativeLayout) adContainer).addView(adView);

        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * The banner reloads whether or not the device is online; only the list fetch depends on
     * isConnected. When offline, the data area is replaced by the no-internet panel and any
     * spinner started by a swipe is stopped.
     */
    private void loadContent() {
        loadAd();
        if (isConnected()) {
            llData.setVisibility(View.VISIBLE);
            llNoInternet.setVisibility(View.GONE);
            swipetorefresh.setRefreshing(true);
            fetchSongs();
        } else {
            llData.setVisibility(View.GONE);
            llNoInternet.setVisibility(View.VISIBLE);
            swipetorefresh.setRefreshing(false);
        }
    }

    // Copies the source file into the destination, creating its folder and file first if needed.
    public static void copyFile(File sourceFile, File destFile) throws IOException {
        if (!destFile.getParentFile().exists())
            destFile.getParentFile().mkdirs();

        if (!destFile.exists()) {
            destFile.createNewFile();
        }

        // FileOutputStream opens destFile truncated, so an older, longer file at the same path
        // leaves no bytes behind.
        FileChannel source = null;
        FileChannel destination = null;

        try {
            source = new FileInputStream(sourceFile).getChannel();
            destination = new FileOutputStream(destFile).getChannel();
            // Asks for source.size() bytes starting at position 0 of the destination, all in one
            // call.
            destination.transferFrom(source, 0, source.size());
        } finally {
            if (source != null) {
                source.close();
            }
            if (destination != null) {
                destination.close();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ndndnmcnbm);
        ButterKnife.bind(this);
        setupViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adView != null)
            adView.destroy();

        // The shared player is stopped and released together with the screen.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // This is read before pause(): after pausing, isPlaying is false, and the fact that the
        // track was playing would be lost.
        wasPlaying = mediaPlayer != null && mediaPlayer.isPlaying();
        if (wasPlaying) {
            mediaPlayer.pause();
            playbackPosition = mediaPlayer.getCurrentPosition();
        }

        if (adView != null)
            adView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (adView != null)
            adView.resume();

        // wasPlaying is false for a track that was already paused before onPause, so that track
        // stays paused. !isPlaying stops a track that is already playing from being sent back to
        // the saved position.
        if (wasPlaying && mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.seekTo(playbackPosition);
            mediaPlayer.start();
        }
    }

    /**
     * Shows the progress dialog and makes sure downloadDir exists. It then passes url, the folder
     * and name + ".mp3" to g_2.a and attaches callbacks to the result. The callback given to K has
     * two methods: a() opens the saved file in a new player, and b() only closes the dialog.
     */
    private void downloadSong(final String url, final String name, final TextView btnDownload) {

        progressDialog.show();
        // mkdir creates only the last folder level, so this step needs the parent of downloadDir
        // to exist already.
        if (!downloadDir.exists())
            downloadDir.mkdir();

        d.c.q.a_2 request = g_2.a(url, downloadDir + "", name + ".mp3").a();
        request.F(new d.c.f_2() {
            @Override
            public void a() {
                progressText.setText("0%");
                progressDialog.show();
            }
        });

        request.D(new d.c.d_2() {
            @Override
            public void onPause() {
                progressDialog.dismiss();
            }
        });

        request.C(new d.c.b_2() {
        });

        request.E(new d.c.e_2() {
            @Override
            public void a(d.c.i_2 progress) {
                // The multiplication is done in long before dividing, so large counts do not
                // overflow int. For example, k = 512 and l = 2048 give 51200 / 2048 = 25, shown as
                // "25%".
                int per = (int) (progress.k * 100L / progress.l);
                progressText.setText(per + "%");
            }
        });

        request.K(new d.c.c_2() {
            @Override
            public void a() {
                progressText.setText("0%");
                progressDialog.dismiss();

                // Same naming rule as onSongUsed and onSongPlay: downloadDir plus name
                // plus ".mp3".
                File videoFile = new File(downloadDir, name + ".mp3");

                // The view that the adapter passed in for this song becomes visible here.
                btnDownload.setVisibility(View.VISIBLE);
                // The old player is stopped if it is playing and then released before the new one
                // replaces it, so only one track plays.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                try {
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setDataSource(videoFile.getAbsolutePath());
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    mediaPlayer.setVolume(25, 25);
                    // prepare() reads the file synchronously. An IOException from a missing or
                    // unreadable file is only printed, and mediaPlayer stays a new player that was
                    // never prepared.
                    mediaPlayer.prepare();
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            if (mp != null && !mp.isPlaying()) {
                                mediaPlayer.start();

                            }
                        }
                    });


                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void b(d.c.a_2 error) {
                // Only the dialog is closed here; the view that was passed in keeps its state.
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Fetches the category list from AppConfig.baseUrlTwo. Both callbacks clear the refresh spinner, so
     * it never stays on.
     */
    private void fetchSongs() {
        // A new ApiService is created on every fetch and stored in the field.
        apiService = com.welvotec.demo.api.ApiClient2.getClient().create(com.welvotec.demo.api.ApiService.class);
        songsCall = apiService.getMusicList(AppConfig.baseUrlTwo);
        songsCall.enqueue(new retrofit2.Callback<SongListResponse>() {
            @Override
            public void onFailure(Call<SongListResponse> call, Throwable t) {
                swipetorefresh.setRefreshing(false);
            }

            @Override
            public void onResponse(Call<SongListResponse> call, Response<SongListResponse> response) {
                // If the response is not successful, the current list stays as it is; only the
                // spinner is stopped below.
                if (response.isSuccessful()) {
                    SongListResponse body = response.body();
                    // Cleared and refilled in place because both adapters hold this same list
                    // object.
                    songList.clear();
                    songList.addAll(body.songs);
                    categoryAdapter.notifyDataSetChanged();

                    if (songList != null && songList.size() > 0) {
                        // The first category starts out selected and its songs are listed
                        songList.get(0).selected = true;
                        // On each successful fetch a new adapter starts at category index 0, which
                        // matches the chip marked selected just above. Its listener is how the
                        // three song actions get back to this activity.
                        songAdapter = new MusicAdapter(MusicLibraryActivity.this, songList, 0, new VideoActionListener() {
                            @Override
                            public void onSongUsed(String name) {
                                // The copy reads downloadDir/name.mp3 and always writes temp.mp3,
                                // so each pick overwrites the previous one. If the copy fails, a
                                // toast appears and the screen stays open.
                                File videoFile = new File(downloadDir, name + ".mp3");
                                final File dest = new File(AppStorage.audioDir, "temp.mp3");
                                try {
                                    copyFile(videoFile, dest);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    Toast.makeText(MusicLibraryActivity.this, "Could not use this song", Toast.LENGTH_SHORT).show();
                                    return;
                                }

                                // The intent that started this screen is reused as the result, so
                                // its own extras go back together with "url".
                                Intent data = getIntent();
                                data.putExtra("url", dest.getAbsolutePath());
                                setResult(RESULT_OK, data);
                                finish();
                            }

                            @Override
                            public void onSongDownload(String url, String name, TextView btnDownload) {
                                playButtonSound();
                                downloadSong(url, name, btnDownload);
                            }

                            @Override
                            public void onSongPlay(String name) {
                                // Plays the local copy in downloadDir, not the url, so it needs
                                // the song to have been downloaded first.
                                File videoFile = new File(downloadDir, name + ".mp3");
                                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                                    mediaPlayer.stop();
                                }
                                if (mediaPlayer != null) {
                                    mediaPlayer.release();
                                }
                                try {
                                    mediaPlayer = new MediaPlayer();
                                    mediaPlayer.setDataSource(videoFile.getAbsolutePath());
                                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                    mediaPlayer.setVolume(25, 25);
                                    mediaPlayer.prepare();
                                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                        @Override
                                        public void onPrepared(MediaPlayer mp) {
                                            if (mp != null && !mp.isPlaying()) {
                                                mediaPlayer.start();

                                            }
                                        }
                                    });


                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                            }
                        });
                        rvSong.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                        rvSong.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
                        rvSong.setAdapter(songAdapter);

                        songAdapter.notifyDataSetChanged();
                    }
                }
                swipetorefresh.setRefreshing(false);
            }
        });
    }

    private void setupViews() {
        txtTitle.setText("Online Music");
        ivRight.setVisibility(View.INVISIBLE);

        // Tapping the error action view runs loadContent again through the listener set on
        // txtAnimator.
        d.h.a.b_2 txtAnimator = d.h.a.b_2.t(txtErrorAction);
        txtAnimator.v(0.8f);
        txtAnimator.b(0L);
        txtAnimator.a(0L);
        txtAnimator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadContent();
            }
        });

        swipetorefresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimaryDark), getResources().getColor(R.color.colorPrimary));
        swipetorefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadContent();
            }
        });

        // The storage root plus the music folder; downloads, previews and picks all look for name
        // + ".mp3" inside it.
        downloadDir = new File(AppStorage.getRootPath() + "/" + AppConfig.MUSIC_FOLDER);
        // Non-cancelable progress dialog shown while a song downloads
        progressDialog = new Dialog(this);
        View layout = LayoutInflater.from(this).inflate(R.layout.etgbgd_cbcbn, null);
        progressText = layout.findViewById(R.id.txt_progress);

        ImageView animationView = layout.findViewById(R.id.animation_view);
        com.bumptech.glide.GifTypeRequest<Integer> glideAnimation = com.bumptech.glide.Glide.with(this)
                .load(R.drawable.anim_dialog)
                .asGif();
        glideAnimation.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE);
        glideAnimation.into(animationView);

        // Back presses and taps outside cannot close it, so only the download callbacks dismiss
        // it.
        progressDialog.setCancelable(false);
        progressDialog.setContentView(layout);
        if (progressDialog.getWindow() != null)
            progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // A chip tap sets songAdapter's categoryIndex to the tapped position, redraws the song
        // list and scrolls it back to the top.
        categoryAdapter = new ChipAdapter(this, songList, new OnCountChangedListener() {
            @Override
            public void onChipSelected(int position) {
                playButtonSound();
                songAdapter.categoryIndex = position;
                songAdapter.notifyDataSetChanged();
                rvSong.scrollToPosition(0);
            }
        });
        rvCategory.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        rvCategory.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        rvCategory.setAdapter(categoryAdapter);

        // Runs last because the fetch callback uses the adapters and views set up above.
        loadContent();
    }

    /**
     * Taps on both iv_left and txt_localMusic arrive here; only iv_left has a branch, which plays
     * the click sound and goes back.
     */
    @OnClick({R.id.iv_left, R.id.txt_localMusic})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_left) {
            playButtonSound();
            onBackPressed();
        }
    }
}
