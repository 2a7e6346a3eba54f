// Stand-in for mobile-ffmpeg's Statistics: one progress report of a running command (e() = time in ms).
package com.arthenica.mobileffmpeg;

/**
 * Holds only the time; the library's Statistics also carry frame number, fps, quality, size,
 * bitrate and speed.
 */
public class Statistics {
    private final int time;

    public Statistics(int time) {
        this.time = time;
    }

    /** The output time reached so far, in milliseconds. */
    public int e() {
        return time;
    }
}
