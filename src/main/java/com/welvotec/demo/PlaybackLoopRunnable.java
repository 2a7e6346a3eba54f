package com.welvotec.demo;

/**
 * Stops the preview at the range end.
 */
class PlaybackLoopRunnable implements Runnable {
    final PlayPauseClickListener listener;

    PlaybackLoopRunnable(PlayPauseClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Busy-waits until playback reaches the end of the selected range or stops
        while (listener.activity.mediaPlayer.isPlaying() && listener.activity.mediaPlayer.getCurrentPosition() < AudioTrimActivity.rangeEndMs) {
        }
        // Paused, or the dialog closed, before the range end: nothing left to stop.
        if (!listener.activity.mediaPlayer.isPlaying()) return;

        listener.activity.mediaPlayer.pause();
        // Jumping 1 ms before the song end and resuming lets the completion listener reset the
        // icon and rewind to rangeStartMs.
        listener.activity.mediaPlayer.seekTo((int) listener.durationMs - 1);
        listener.activity.mediaPlayer.start();
    }
}
