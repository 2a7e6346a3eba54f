/*
 * Maps the app's storage layout to File objects under the external storage root and deletes trees
 * within it. The final paths are computed once, at class load, from the root Environment reports
 * then, so a root changed later leaves them where they were.
 */
package com.welvotec.demo.lyrical;

import android.os.Environment;

import com.welvotec.demo.lyrics.AppConfig;

import java.io.File;

/**
 * The app's folders under the device's external storage: the app folder with its templates and
 * music, and a hidden work folder for the slideshow's frames, audio and export.
 */
public class AppStorage {
    public static final File appFolder = new File(getRootPath(), AppConfig.appFolder);
    public static final File hiddenFolder = new File(getRootPath(), ".com.blize.statusmaker.lyricalvideomaker");
    public static final File cacheDir = new File(hiddenFolder, "frames");
    public static final File workDirectory = new File(hiddenFolder, "work");
    public static final File saveDir = new File(hiddenFolder, "save");
    public static final File audioDir = new File(hiddenFolder, "audio");
    public static final File tempFile = new File(audioDir, "temp.mp3");
    public static final File tempVideoFile = new File(workDirectory, "temp.mp4");
    public static final File overlayFile = new File(workDirectory, "overlay.png");
    /**
     * Not final and assigned by nothing in this class; it stays null until some caller sets it.
     */
    public static File outputFile;

    public static String getRootPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /** The frames of one theme, under the frame cache. */
    public static File themeDir(String theme) {
        return new File(cacheDir, theme);
    }

    public static void clearTheme(String theme) {
        deleteFile(themeDir(theme));
    }

    /** Deletes a file, or a folder with all it holds. */
    public static boolean deleteFile(File file) {
        // listFiles gives null for a plain file or an unreadable folder, which ends the recursion;
        // children go first because File.delete fails on a folder that still holds anything.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        // Only this top delete is reported, so a child left behind shows up as false here.
        return file.delete();
    }

    /** Empties the work folder after an export. */
    public static void cleanUp() {
        // Keeps the work folder itself and removes only what is inside it.
        File[] children = workDirectory.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
    }
}
