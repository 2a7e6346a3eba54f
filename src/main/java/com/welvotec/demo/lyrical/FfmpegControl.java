/*
 * Checks without blocking whether an ffmpeg Process has exited, and stops one that still runs;
 * both accept null.
 */
package com.welvotec.demo.lyrical;

/**
 * Helpers for an ffmpeg Process. A null process counts as completed, because FFmpeg.execute has
 * already run the command to its end.
 */
public class FfmpegControl {
    public static boolean isProcessCompleted(Process process) {
        if (process == null) {
            return true;
        }
        try {
            // exitValue throws IllegalThreadStateException while the process runs, so getting past
            // it means the process has ended.
            process.exitValue();
            return true;
        } catch (IllegalThreadStateException e) {
            return false;
        }
    }

    public static void destroyProcess(Process process) {
        if (process != null) {
            process.destroy();
        }
    }
}
