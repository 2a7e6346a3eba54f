/*
 * Lists the device's MP3 files, lets the user pick one and choose a time range in a dialog, then
 * copies the matching byte span of the file to a temporary MP3 and returns its path. onCreate
 * binds the views and starts LoadMusicTask, which queries the media store in the background and
 * fills the RecyclerView. Tapping a song opens showTrimDialog. The dialog, PlayPauseClickListener
 * and the lifecycle methods share one MediaPlayer field and the static rangeStartMs and rangeEndMs
 * fields, which only the range listener writes. The result goes back on the activity's own Intent,
 * under the "url" extra, just before finish.
 */
package com.welvotec.demo;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blize.statusmaker.lyricalvideomaker.R;
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdSize;
import com.welvotec.demo.callbacks.OnSongSelectedListener;
import com.welvotec.demo.lyrical.AppStorage;
import com.welvotec.demo.lyrics.AppConfig;
import com.welvotec.demo.lyrics.SongAdapter;
import com.welvotec.demo.model.Song;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class AudioTrimActivity extends MainActivity {
    /**
     * Start of the range at the last seek, which the range listener uses to tell a moved start
     * handle from a moved end handle. Starting at -1 makes the first callback seek to the start.
     * It is static, so it keeps its value across dialogs and activity instances.
     */
    static long lastSeekStartMs = -1L;
    /**
     * Range bounds in milliseconds, read by the select handler, PlayPauseClickListener,
     * PlaybackLoopRunnable and the completion listener. They are static, so they keep the values
     * from an earlier dialog until the range listener writes new ones.
     */
    static long rangeStartMs;
    static long rangeEndMs;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.rv_music)
    RecyclerView rvMusic;
    /**
     * A single player shared by the trim dialog, onPause/onResume/onDestroy and
     * PlayPauseClickListener; each showTrimDialog call replaces it.
     */
    MediaPlayer mediaPlayer;
    /**
     * Built from the selected song's path; the select handler and AudioReadThread both read it.
     */
    File sourceFile;
    /**
     * Meaningful only while wasPlaying is true, because onPause sets it only then.
     */
    int pausePositionMs;
    /** Whether onPause paused a playing player, which onResume then starts again. */
    boolean wasPlaying;
    private AdView adView;
    private SongAdapter musicAdapter;
    /**
     * Replaced as a whole by LoadMusicTask's background result.
     */
    private ArrayList<Song> musicList = new ArrayList<>();
    /**
     * Built by showLoadingDialog, shown in LoadMusicTask.onPreExecute and dismissed in
     * onPostExecute.
     */
    private Dialog loadingDialog2;

    /**
     * Builds the banner view in code and adds it to the adMobView container. That container must
     * be a RelativeLayout, or the cast throws ClassCastException. One ad request is then loaded.
     */
    private void initAdMob() {
        View adContainer = findViewById(R.id.adMobView);
        adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(AppConfig.adsBanner);
        ((RelativeLayout) adContainer).addView(adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Returns media-store rows flagged as music (is_music != 0) whose file path ends in .mp3 or
     * .MP3. Each Song gets the path, the duration in milliseconds and the display name. No sort
     * order is passed, so rows keep the provider's default order. Runs on LoadMusicTask's
     * background thread.
     */
    private ArrayList<Song> queryAudioFiles() {
        ArrayList<Song> songList = new ArrayList<>();
        String selection = "is_music != 0";
        Cursor cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{"_id", "title", "_data", "_display_name", "duration"}, selection, null, null);

        // Column indices are resolved once, before the loop, rather than for every row.
        int idIndex = cursor.getColumnIndex("_id");
        int titleIndex = cursor.getColumnIndex("title");
        int displayNameIndex = cursor.getColumnIndex("_display_name");
        int dataIndex = cursor.getColumnIndex("_data");
        int durationIndex = cursor.getColumnIndex("duration");

        while (cursor.moveToNext()) {
            String path = cursor.getString(dataIndex);
            if (isMp3File(path)) {
                Song song = new Song();
                // id and title are read but not kept
                cursor.getLong(idIndex);
                cursor.getString(titleIndex);
                song.path = path;
                song.duration = cursor.getLong(durationIndex);
                song.displayName = cursor.getString(displayNameIndex);
                songList.add(song);
            }
        }
        cursor.close();
        return songList;
    }

    /**
     * The order matters here: showLoadingDialog must build the dialog before
     * LoadMusicTask.onPreExecute shows it.
     */
    private void initUi() {
        initAdMob();
        txtTitle.setText("My Music");
        showLoadingDialog();
        new LoadMusicTask().execute();
    }

    /**
     * The extension must match exactly in all-lowercase or all-uppercase, so "a.Mp3" is rejected.
     * A null or empty path returns false.
     */
    private boolean isMp3File(String path) {
        if (TextUtils.isEmpty(path)) return false;
        return path.endsWith(".mp3") || path.endsWith(".MP3");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and binding must come before initUi,
        // which uses txtTitle and rvMusic.
        setContentView(R.layout.kvbnhf);
        ButterKnife.bind(this);
        initUi();
    }

    /**
     * Builds the trim dialog, prepares a new player synchronously and wires the buttons and range
     * listener. If prepare throws, a toast shows and the method returns before the dialog is
     * shown. The song path serves both as a Uri for the player and as a plain file path for
     * sourceFile.
     */
    private void showTrimDialog(Song song) {
        String displayName = song.displayName;
        Uri songUri = Uri.parse(song.path);
        final long durationMs = song.duration;

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        View dialogView = getLayoutInflater().inflate(R.layout.hjjkjkdjkd, null);
        builder.setView(dialogView);

        ImageView playPauseButton = dialogView.findViewById(R.id.imageViewPlayPauseSelectSection);
        TextView durationText = dialogView.findViewById(R.id.textViewDurationSelectSection);
        TextView selectButton = dialogView.findViewById(R.id.buttonSelectSection);
        CrystalRangeSeekbar rangeSeekbar = dialogView.findViewById(R.id.rangeSeekbar);

        AlertDialog dialog = builder.create();
        // Shows the total length, e.g. 125000 ms becomes "02:05".
        durationText.setText(formatDuration(durationMs));

        sourceFile = new File(songUri.toString());
        // The size in bytes is captured once; the select handler maps times onto it.
        final long sourceLength = sourceFile.length();

        rangeSeekbar.U(0.0f);
        rangeSeekbar.T(durationMs);

        // A new player is created on every call and stored in the shared field that the lifecycle
        // methods and the play/pause listener use. The previous dialog's player is released first.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        // When playback ends, the icon goes back to play and the position returns to the range
        // start, so the next press starts there.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                playPauseButton.setImageResource(R.drawable.icon_play);
                mediaPlayer.seekTo((int) AudioTrimActivity.rangeStartMs);
            }
        });

        try {
            mediaPlayer.setDataSource(this, songUri);
            // prepare() blocks the UI thread until the file is ready.
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Could not open this song", Toast.LENGTH_SHORT).show();
            return;
        }

        // Each time the dialog opens, a background thread reads the whole source file.
        new AudioReadThread().start();

        // No progress thread is passed, so pausing only pauses the player and swaps the icon.
        playPauseButton.setOnClickListener(new PlayPauseClickListener(this, playPauseButton, durationMs, null));

        d.h.a.b_2 selectAnimator = d.h.a.b_2.t(selectButton);
        selectAnimator.v(0.8f);
        selectAnimator.b(0L);
        selectAnimator.a(0L);
        selectAnimator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playButtonSound();
                // A song whose length is unknown has no range to map onto its bytes
                if (durationMs == 0) {
                    Toast.makeText(AudioTrimActivity.this, "Could not trim this song", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The selected time range is mapped proportionally onto byte offsets of the source file
                long startOffset = scaleOffset(AudioTrimActivity.rangeStartMs, durationMs, sourceLength);
                long dataLength = scaleOffset(AudioTrimActivity.rangeEndMs, durationMs, sourceLength) - startOffset;
                BufferedInputStream inputStream = null;
                BufferedOutputStream outputStream = null;
                try {
                    // Every trim writes the same temp.mp3, so each one overwrites the previous
                    // result.
                    String outputPath = getTempFilePath(displayName);
                    inputStream = new BufferedInputStream(new FileInputStream(sourceFile));
                    inputStream.skip(startOffset);
                    File outputFile = new File(outputPath);
                    outputStream = new BufferedOutputStream(new FileOutputStream(outputFile));
                    // Copies one byte per read and write, exactly dataLength times.
                    while (dataLength-- > 0) {
                        outputStream.write(inputStream.read());
                    }
                    // The streams are closed before dismiss and finish. The finally block closes
                    // them again, which covers the failure paths.
                    inputStream.close();
                    outputStream.close();
                    dialog.dismiss();

                    // The Intent that started this activity carries the result back.
                    Intent intent = AudioTrimActivity.this.getIntent();
                    // The caller gets the absolute output path under "url" with RESULT_OK.
                    intent.putExtra("url", outputFile.getAbsolutePath());
                    setResult(RESULT_OK, intent);
                    finish();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    Toast.makeText(AudioTrimActivity.this, "Could not trim this song", Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(AudioTrimActivity.this, "Could not trim this song", Toast.LENGTH_SHORT).show();
                } finally {
                    // Closed here too, so a failed copy leaves neither file open
                    try {
                        if (inputStream != null) inputStream.close();
                        if (outputStream != null) outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        rangeSeekbar.setOnRangeSeekbarChangeListener(new d.b.a.a.a_2() {
            @Override
            public void a(Number minValue, Number maxValue) {
                // The (Long) casts throw ClassCastException if the bounds arrive as any other
                // Number type.
                AudioTrimActivity.rangeStartMs = (Long) minValue;
                AudioTrimActivity.rangeEndMs = (Long) maxValue;

                // If the start differs from the last seek, the start handle moved, so the player
                // seeks there. Otherwise the end moved, and the player seeks 5 s before it so the
                // user hears the end. Example: with the start fixed at 10000 and the end at 40000,
                // it seeks to 35000.
                if (lastSeekStartMs != rangeStartMs) {
                    mediaPlayer.seekTo((int) AudioTrimActivity.rangeStartMs);
                    lastSeekStartMs = rangeStartMs;
                } else {
                    mediaPlayer.seekTo((int) AudioTrimActivity.rangeEndMs - 5000);
                }
            }
        });

        // Integer division counts whole seconds: 31,999 ms gives 31, which takes the first branch,
        // while 30,999 ms gives 30, which takes the second.
        if (durationMs / 1000 > 30) {
            rangeSeekbar.Q(30000.0f);
            rangeSeekbar.U(30000.0f);
            rangeSeekbar.d();
        } else {
            rangeSeekbar.R(100.0f);
        }

        // On dismiss, the player is paused if it is playing and then reset, which returns it to
        // its idle state. The field stays non-null, so the lifecycle methods still see it.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
                mediaPlayer.reset();
            }
        });

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Playback starts from the beginning of the file, not from the range start.
                if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                    mediaPlayer.seekTo(0);
                    mediaPlayer.start();
                }
            }
        });

        dialog.show();
    }

    /**
     * Creates the audio directory if needed and returns the fixed path of temp.mp3 inside it. The
     * result of mkdirs is ignored.
     */
    String getTempFilePath(String displayName) {
        AppStorage.audioDir.mkdirs();
        File tempFile = new File(AppStorage.audioDir, "temp.mp3");
        return tempFile.getAbsolutePath();
    }

    /**
     * Multiplies before dividing so that small ratios are not lost to integer truncation, e.g.
     * 1500 ms of 3000 ms over 1001 bytes gives 1501500 / 3000 = 500. totalDuration must be
     * non-zero, which the select handler checks first.
     */
    long scaleOffset(long ms, long totalDuration, long totalSize) {
        return (ms * totalSize) / totalDuration;
    }

    /**
     * Formats as mm:ss, truncating to whole seconds, so 999 ms also gives "00:00". Minutes are not
     * capped, e.g. 6,000,000 ms gives "100:00".
     */
    public String formatDuration(long durationMs) {
        if (durationMs == 0) return "00:00";
        long totalSeconds = durationMs / 1000;
        long minutes = totalSeconds / 60;
        long seconds = totalSeconds % 60;
        String minutesStr = "" + minutes;
        String secondsStr = "" + seconds;
        if (minutes < 10) minutesStr = "0" + minutes;
        if (seconds < 10) secondsStr = "0" + seconds;
        return minutesStr + ":" + secondsStr;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The position is saved only if the player was playing. onResume starts again only the
        // player paused here, from this saved value.
        wasPlaying = mediaPlayer != null && mediaPlayer.isPlaying();
        if (wasPlaying) {
            mediaPlayer.pause();
            pausePositionMs = mediaPlayer.getCurrentPosition();
        }
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes only the playback that onPause paused, from the saved position.
        if (wasPlaying && mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.seekTo(pausePositionMs);
            mediaPlayer.start();
        }
        if (adView != null) {
            adView.resume();
        }
    }

    @OnClick(R.id.iv_left)
    public void onViewClicked() {
        playButtonSound();
        onBackPressed();
    }

    @Override
    public void showLoadingDialog() {
        loadingDialog2 = new Dialog(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.hdtyuerer, null);
        loadingDialog2.setCancelable(false);
        loadingDialog2.setContentView(dialogView);
        if (loadingDialog2.getWindow() != null) {
            loadingDialog2.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    /**
     * onPreExecute shows the loading dialog on the UI thread, doInBackground queries the media
     * store, and onPostExecute attaches the adapter on the UI thread.
     */
    public class LoadMusicTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadingDialog2.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Written on the background thread. AsyncTask runs onPostExecute after doInBackground
            // returns, so the UI thread then reads the finished list.
            musicList = queryAudioFiles();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The adapter is created only when songs were found; otherwise a toast appears and the
            // list gets no adapter.
            if (musicList != null && musicList.size() > 0) {
                musicAdapter = new SongAdapter(AudioTrimActivity.this, musicList, new OnSongSelectedListener() {
                    @Override
                    public void onSongSelected(Song song) {
                        playButtonSound();
                        showTrimDialog(song);
                    }
                });
                rvMusic.setLayoutManager(new LinearLayoutManager(AudioTrimActivity.this));
                rvMusic.setItemAnimator(new DefaultItemAnimator());
                rvMusic.setAdapter(musicAdapter);
                musicAdapter.notifyDataSetChanged();
            } else {
                Toast.makeText(AudioTrimActivity.this, "No Music Found!", Toast.LENGTH_LONG).show();
            }
            // Dismissed on both branches, so the non-cancelable dialog never stays up.
            loadingDialog2.dismiss();
        }
    }

    /**
     * Opens sourceFile, reads as many bytes as its length into a local array one at a time, then
     * closes the stream.
     */
    public class AudioReadThread extends Thread {
        @Override
        public void run() {
            super.run();
            BufferedInputStream inputStream = null;
            try {
                inputStream = new BufferedInputStream(new FileInputStream(sourceFile));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            // Reads the whole source file byte by byte into memory
            int fileLength = (int) sourceFile.length();
            int[] audioData = new int[fileLength];
            for (int i = 0; i < audioData.length; i++) {
                try {
                    audioData[i] = inputStream.read();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
