// Stand-in for ExoPlayer's SimpleExoPlayer, over android.media.MediaPlayer (h0 = setRepeatMode, d0 =
// setPlayWhenReady, Y = getPlayWhenReady, X = seekTo(window, ms), b = prepare(source, resetPosition, resetState),
// a0 = addListener, T = getPlaybackState, a = release). State changes and errors reach the listeners on the main
// thread; repeat modes other than off loop the media.
package d.f.b.b;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import d.f.b.b.n0.d_2;
import d.f.b.b.n0.f_2;
import d.f.b.b.q0.m;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class f0 implements y {
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<y.b_2> listeners = new CopyOnWriteArrayList<>();
    private MediaPlayer mediaPlayer;
    private SurfaceHolder surfaceHolder;
    private boolean surfaceReady;
    private boolean playWhenReady;
    private int repeatMode;
    private int state = 1;
    private long position;

    f0(Context context) {
        this.context = context;
    }

    public void h0(int repeatMode) {
        // Listeners' A0 is never called, while ExoPlayer reports each repeat mode change.
        this.repeatMode = repeatMode;
        if (state == 3 || state == 4) mediaPlayer.setLooping(repeatMode != 0);
    }

    public void d0(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) return;
        this.playWhenReady = playWhenReady;
        if (state == 3) {
            if (playWhenReady) mediaPlayer.start();
            else mediaPlayer.pause();
        }
        report(state);
    }

    public boolean Y() {
        return playWhenReady;
    }

    public int T() {
        return state;
    }

    public void X(int windowIndex, long positionMs) {
        // windowIndex is ignored, and neither g nor d is reported, while ExoPlayer calls
        // onPositionDiscontinuity and onSeekProcessed after a seek.
        position = positionMs;
        if (state == 3 || state == 4) mediaPlayer.seekTo((int) positionMs);
    }

    public void b(f_2 mediaSource, boolean resetPosition, boolean resetState) {
        // resetState is ignored, and k, o and c are never reported, while ExoPlayer tells
        // listeners of timeline, track and loading changes.
        releaseMedia();
        if (resetPosition) position = 0;
        d_2 source = (d_2) mediaSource;
        Map<String, String> headers = new HashMap<>();
        if (source.dataSourceFactory instanceof m) headers.put("User-Agent", ((m) source.dataSourceFactory).userAgent);
        final MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (mp != mediaPlayer) return;
                mp.setLooping(repeatMode != 0);
                if (position > 0) mp.seekTo((int) position);
                if (surfaceReady) mp.setDisplay(surfaceHolder);
                if (playWhenReady) mp.start();
                report(3);
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mp == mediaPlayer && !mp.isLooping()) report(4);
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (mp == mediaPlayer) fail("MediaPlayer error " + what + "/" + extra);
                return true;
            }
        });
        try {
            player.setDataSource(context, source.uri, headers);
            report(2);
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            fail(String.valueOf(e));
        }
    }

    public void a0(y.b_2 listener) {
        listeners.add(listener);
    }

    public void stop() {
        releaseMedia();
        report(1);
    }

    public void a() {
        releaseMedia();
        listeners.clear();
    }

    /** Shows the video on this surface (PlayerView hands over its SurfaceView's holder). */
    public void setVideoSurfaceHolder(SurfaceHolder holder) {
        surfaceHolder = holder;
        surfaceReady = holder.getSurface() != null && holder.getSurface().isValid();
        holder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder h) {
                surfaceReady = true;
                if (state == 3 || state == 4) mediaPlayer.setDisplay(h);
            }

            @Override
            public void surfaceChanged(SurfaceHolder h, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder h) {
                surfaceReady = false;
                if (state == 3 || state == 4) mediaPlayer.setDisplay(null);
            }
        });
    }

    private void releaseMedia() {
        if (mediaPlayer != null) {
            if (state == 3 || state == 4) position = mediaPlayer.getCurrentPosition();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        state = 1;
    }

    private void report(final int newState) {
        state = newState;
        final boolean ready = playWhenReady;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (y.b_2 listener : listeners) listener.j(ready, newState);
            }
        });
    }

    private void fail(final String message) {
        // State drops to 1 without a j call; ExoPlayer follows an error with onPlayerStateChanged
        // to idle.
        releaseMedia();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (y.b_2 listener : listeners) listener.f(new h_2(message));
            }
        });
    }
}
