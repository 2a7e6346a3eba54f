/*
 * Toggles playback of the activity's shared player. Play seeks to the static range start, starts
 * the player, shows the pause icon and starts a new thread running PlaybackLoopRunnable, which
 * watches for the range end. Pause stops the player, interrupts progressThread when one was given,
 * and shows the play icon.
 */
package com.welvotec.demo;

import android.view.View;
import android.widget.ImageView;

import com.blize.statusmaker.lyricalvideomaker.R;

class PlayPauseClickListener implements View.OnClickListener {
    final AudioTrimActivity activity;
    final ImageView playPauseButton;
    final long durationMs;
    /**
     * May be null, as showTrimDialog passes it; the null check in onClick covers that.
     */
    final Thread progressThread;

    PlayPauseClickListener(AudioTrimActivity activity, ImageView playPauseButton, long durationMs, Thread progressThread) {
        this.activity = activity;
        this.playPauseButton = playPauseButton;
        this.durationMs = durationMs;
        this.progressThread = progressThread;
    }

    @Override
    public void onClick(View v) {
        // Reads activity.mediaPlayer on every click, so it always acts on the player that the
        // newest dialog created.
        if (!activity.mediaPlayer.isPlaying()) {
            activity.mediaPlayer.seekTo((int) AudioTrimActivity.rangeStartMs);
            activity.mediaPlayer.start();
            playPauseButton.setImageResource(R.drawable.icon_pause);

            new Thread(new PlaybackLoopRunnable(this)).start();
        } else {
            activity.mediaPlayer.pause();
            if (progressThread != null) {
                progressThread.interrupt();
            }
            playPauseButton.setImageResource(R.drawable.icon_play);
        }
    }
}
