/*
 * Holds the app's constants and its mutable static state in one place: values filled from remote
 * config and the project being edited, read and written directly by other classes with no locking.
 */
package com.welvotec.demo.lyrics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's one configuration holder: constants, the remote config that HomeActivity reads from the
 * "Blize" node, and the template or photo project the user is working on.
 */
public class AppConfig {
    public static final String EXTRA_SEARCH_QUERY = "search_query";
    public static final String MUSIC_FOLDER = "Music";
    public static final String zipPassword = "blize@status";
    public static final boolean rectMode = true;
    public static String appFolder = "StatusMaker";

    public static String baseUrl;
    public static String baseVideoPreview;
    public static String baseVideoThumb;
    public static String baseZipUrl;
    public static String baseCategory;
    public static String baseViddy;
    public static String baseTiktok;
    public static String id;
    public static String baseUrlTwo;
    public static String songToken;
    public static String command;
    public static String adsBanner;
    public static String adsInterstitial;
    public static String adsNative;
    public static String adsOpen;
    /**
     * Integer rather than int, so these stay null until set; unboxing one before then throws
     * NullPointerException.
     */
    public static Integer isUpdate;
    public static Integer currentVersion;
    public static Integer adsCount = 3;

    /**
     * Project state shared between screens; nothing in this class resets it between projects.
     */
    public static boolean isPhotoVideo;
    public static boolean isCustomTemplate;
    public static String selectedVideoTitle;
    public static String projectName;
    public static String videoWidth;
    public static String videoHeight;

    public static String generateFileStamp() {
        // Locale.US keeps the digits ASCII whatever the device locale; the stamp is eight date
        // digits, an underscore and six time digits, so two calls within the same second give the
        // same stamp.
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
    }
}
