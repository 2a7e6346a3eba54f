/*
 * Turns rendered frame images into an MP4 on the IntentService worker thread. It waits until frame
 * rendering finishes or the export is cancelled, writes the session's paths into an ffmpeg concat
 * list, and runs mobile-ffmpeg with the optional overlay image and the session background as
 * inputs. Progress and the final result reach the session's ProgressListener on the main thread
 * through posted ProgressUpdater and CompletionNotifier runnables. A successful file is registered
 * in MediaStore, and the session and work files are then cleared whatever the outcome.
 */
package com.welvotec.demo.lyrical;

import android.app.IntentService;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;
import com.blize.statusmaker.lyricalvideomaker.R;
import com.welvotec.demo.DemoApplication;
import com.welvotec.demo.grid.ThemeService;
import com.welvotec.demo.lyrical.AppStorage;
import com.welvotec.demo.lyrical.FfmpegControl;
import com.welvotec.demo.lyrics.AppConfig;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LyricalService extends IntentService {
    /**
     * Written by the CompletionNotifier constructor on the worker thread and read in its run on
     * the main thread. Being static, it keeps the last result for as long as the process lives.
     */
    public static String lastOutputPath;
    DemoApplication session;
    /**
     * Video length in seconds, set at the start of createVideo. Both progress computations divide
     * by it.
     */
    private float duration;
    /**
     * Matches stamps such as time=00:00:09.00 in ffmpeg log text.
     */
    String timePattern = "\\btime=\\b\\d\\d:\\d\\d:\\d\\d.\\d\\d";
    /**
     * Percent last returned by parseProgress, kept so that lines without a time stamp report the
     * previous value again.
     */
    int lastProgress = 0;

    /**
     * Carries one percent value to the main thread; the value is dropped when the session has no
     * overlay listener.
     */
    class ProgressUpdater implements Runnable {
        private final int progress;

        ProgressUpdater(int i) {
            this.progress = i;
        }

        @Override
        public void run() {
            ProgressListener overlay = LyricalService.this.session.getOverlay();
            if (overlay != null) {
                overlay.setProgress((float) this.progress);
            }
        }
    }

    class CompletionNotifier implements Runnable {
        CompletionNotifier(String str) {
            LyricalService.lastOutputPath = str;
        }

        @Override
        public void run() {
            ProgressListener overlay = LyricalService.this.session.getOverlay();
            if (overlay != null) {
                // Sends 100 before onComplete so the listener ends at full progress even if the
                // last statistics update was lower.
                overlay.setProgress(100.0f);
                overlay.onComplete(LyricalService.lastOutputPath);
            }
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // IntentService runs this on its worker thread, so the polling below does not block the
        // UI.
        this.session = DemoApplication.getInstance();
        // The frames are still being rendered while SaveVideoActivity shows their progress.
        while (!ThemeService.finished && !DemoApplication.exportCancelled) {
            // Checks both flags every 100 ms. Either flag ends the wait, and createVideo runs in
            // both cases.
            SystemClock.sleep(100);
        }
        createVideo();
    }

    public LyricalService() {
        this(LyricalService.class.getName());
    }

    public LyricalService(String str) {
        super(str);
    }

    public static void logLine(String str) {
    }

    /**
     * Appends one line to video.txt in the work directory, creating the directory and the file
     * first when they are missing. The writer is opened in append mode and closed on each call,
     * and I/O errors are only printed.
     */
    public static void appendLine(String str) {
        if (!AppStorage.workDirectory.exists()) {
            AppStorage.workDirectory.mkdirs();
        }
        File file = new File(AppStorage.workDirectory, "video.txt");
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(file, true));
            bufferedWriter.append(str);
            bufferedWriter.newLine();
            bufferedWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void createVideo() {
        System.currentTimeMillis();
        // Length in seconds: maxScale per gap between pictures, e.g. 10 items at 2.0 s give 18.0.
        // This is used for -t and as the progress denominator.
        this.duration = ((float) (this.session.getItems().size() - 1)) * this.session.getMaxScale();
        File file = new File(AppStorage.workDirectory, "video.txt");
        // video.txt is deleted first because appendLine only appends, so the concat list holds
        // just this run's lines, one "file '<path>'" per path in session order.
        file.delete();
        for (int i = 0; i < this.session.paths.size(); i++) {
            appendLine(String.format("file '%s'", this.session.paths.get(i)));
        }
        // Output goes into the named folder under the storage root, with a timestamped file name;
        // mkdirs creates that folder when it is absent.
        AppStorage.outputFile = new File(AppStorage.getRootPath() + "/" + getString(R.string.folder_name_two), "Vivra_" + AppConfig.generateFileStamp() + ".mp4");
        AppStorage.outputFile.getParentFile().mkdirs();
        String absolutePath = AppStorage.outputFile.getAbsolutePath();
        // Frame rate is 30 / maxScale (2.0 gives "15.0"). "-safe 0" lets the concat list hold
        // absolute paths, and the overlay sits at the top-left corner; with no frame picked a
        // transparent one-frame image stands in. The picked music is the audio input.
        String[] command = {"-r", String.valueOf(30.0f / this.session.getMaxScale()), "-f", "concat", "-safe", "0", "-i", file.getAbsolutePath(), "-f", AppStorage.overlayFile.exists() ? "image2" : "lavfi", "-i", AppStorage.overlayFile.exists() ? AppStorage.overlayFile.getAbsolutePath() : "color=c=black@0:s=2x2:d=0.1,format=rgba", "-i", this.session.getBackground().path, "-filter_complex", "overlay= 0:0", "-strict", "experimental", "-r", String.valueOf(30.0f / this.session.getMaxScale()), "-t", String.valueOf(this.duration), "-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p", "-ac", "2", absolutePath};
        System.gc();
        // Stays 1, a non-zero value, unless FFmpeg.execute returns. Any non-zero code skips the
        // MediaStore insert and reports a null path to the listener.
        int returnCode = 1;
        try {
            Config.enableStatisticsCallback(new StatisticsCallback() {
                @Override
                public void apply(Statistics statistics) {
                    // Runs for each statistics update. The value is divided by 10 and by duration
                    // to give a percent, e.g. 9000 with an 18.0 s video gives 50, and that percent
                    // is posted to the main thread.
                    new Handler(Looper.getMainLooper()).post(new ProgressUpdater((int) (statistics.e() / 10.0f / duration)));
                }
            });
            // Blocks this worker thread until ffmpeg ends; 0 means success, and 255 is logged as a
            // cancel.
            returnCode = FFmpeg.execute(command);
            // Clears the callback so that later ffmpeg runs no longer post into this service's
            // progress updater.
            Config.enableStatisticsCallback(null);
            Log.d("LyricalService", returnCode == 0 ? "createVideo: Success" : returnCode == 255 ? "createVideo: Cancel" : "createVideo: Run");
            Process process = null;
            while (!FfmpegControl.isProcessCompleted(process)) {
                String readLine = new BufferedReader(new InputStreamReader(process.getErrorStream())).readLine();
                if (readLine != null) {
                    logLine(readLine);
                    new Handler(Looper.getMainLooper()).post(new ProgressUpdater(parseProgress(readLine)));
                }
            }
            FfmpegControl.isProcessCompleted(process);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            FfmpegControl.destroyProcess(null);
        }
        try {
            // The size, the duration in milliseconds (18.0 s gives 18000.0) and the absolute path
            // in _data make up the MediaStore row. The row is inserted only after a successful
            // run, and any exception is printed.
            long length = new File(absolutePath).length();
            String string = getResources().getString(R.string.artist_name);
            ContentValues contentValues = new ContentValues();
            contentValues.put("_data", absolutePath);
            contentValues.put("_size", Long.valueOf(length));
            contentValues.put("mime_type", "video/mp4");
            contentValues.put("artist", string);
            contentValues.put("duration", Float.valueOf(this.duration * 1000.0f));
            if (returnCode == 0) {
                getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The completion post is created before cleanup, so the output path is saved in
        // lastOutputPath before the work files are deleted.
        // A failed run reports no path.
        this.session.clearAll();
        new Handler(Looper.getMainLooper()).post(new CompletionNotifier(returnCode == 0 ? absolutePath : null));
        AppStorage.cleanUp();
        // With the overlay file removed, the next command falls back to the transparent lavfi
        // input unless a new overlay is written first.
        AppStorage.overlayFile.delete();
        stopSelf();
    }

    // Turns the last "time=hh:mm:ss.xx" value of an ffmpeg log line into a percentage of the video duration
    private int parseProgress(String str) {
        Matcher matcher = Pattern.compile(this.timePattern).matcher(str);
        // Only lines containing "time=" change lastProgress. Such a line with no full stamp, e.g.
        // "time=N/A", resets it to 0 because i starts at 0.
        if (!TextUtils.isEmpty(str) && str.contains("time=")) {
            int i = 0;
            // Each later match overwrites i, so the last stamp in the line wins.
            while (matcher.find()) {
                String substring = matcher.group().substring(matcher.group().lastIndexOf(61) + 1);
                // Hours, minutes and seconds become seconds, then a percent of duration:
                // "00:00:09.00" gives 9.0, and 9.0 * 100 / 18.0 gives 50.
                i = (int) ((((Float.parseFloat(substring.split(":")[0]) * 3600.0f) + (Float.parseFloat(substring.split(":")[1]) * 60.0f)) + Float.parseFloat(substring.split(":")[2])) * 100.0f / this.duration);
                Log.i("time", "progress:" + i);
            }
            this.lastProgress = i;
        }
        return this.lastProgress;
    }
}
