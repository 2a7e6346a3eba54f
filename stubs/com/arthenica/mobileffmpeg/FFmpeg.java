// Stand-in for mobile-ffmpeg's FFmpeg: runs the host's ffmpeg with the same arguments, synchronously.
package com.arthenica.mobileffmpeg;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FFmpeg {
    private static final String TAG = "mobile-ffmpeg";

    /**
     * Returns ffmpeg's exit code (0 on success, 255 when interrupted). Progress read from
     * "-progress pipe:1" (out_time=HH:MM:SS.micro) goes to the enabled statistics callback.
     */
    public static int execute(String[] arguments) {
        // The progress options go ahead of the caller's arguments, which the library does not add.
        List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-nostdin", "-progress", "pipe:1"));
        command.addAll(Arrays.asList(arguments));
        Process process = null;
        try {
            process = new ProcessBuilder(command).start();
            final Process running = process;
            Thread errors = new Thread(new Runnable() {
                @Override
                public void run() {
                    try (BufferedReader reader = new BufferedReader(new InputStreamReader(running.getErrorStream()))) {
                        String line;
                        while ((line = reader.readLine()) != null) {
                            Log.d(TAG, line);
                        }
                    } catch (IOException ignored) {
                    }
                }
            });
            errors.start();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    if (line.startsWith("out_time=") && Character.isDigit(line.charAt(9))) {
                        String[] parts = line.substring(9).split(":");
                        double seconds = Integer.parseInt(parts[0]) * 3600 + Integer.parseInt(parts[1]) * 60 + Double.parseDouble(parts[2]);
                        StatisticsCallback callback = Config.statisticsCallback;
                        if (callback != null) {
                            callback.apply(new Statistics((int) (seconds * 1000)));
                        }
                    }
                }
            }
            int rc = process.waitFor();
            errors.join();
            Log.d(TAG, "ffmpeg exited with " + rc);
            return rc;
        } catch (IOException e) {
            Log.e(TAG, "ffmpeg could not run", e);
            // When ffmpeg cannot be started on the host, this returns 1 and logs the error; the
            // library instead runs its bundled native build in-process.
            return 1;
        } catch (InterruptedException e) {
            process.destroy();
            return 255;
        }
    }
}
