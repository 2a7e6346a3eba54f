package com.welvotec.demo.lyrical;

/**
 * LyricalService calls these on the main thread: setProgress with a percentage from 0 to 100, then
 * onComplete with the output path.
 * A video that could not be made gets onComplete(null).
 */
public interface ProgressListener {
    void onComplete(String path);

    void setProgress(float percent);

    void setTotalProgress(float percent);
}
