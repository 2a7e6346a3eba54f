/*
 * Holds app-wide state and does start-up setup. onCreate stores the single instance returned by
 * getInstance and initializes several SDKs; until it runs, getInstance returns null. The instance
 * keeps a list of page entries whose hits counter it adjusts on add and remove, a list of paths,
 * the current song and listener, scale values and the chosen transition. It also holds static
 * export flags and frame sizes shared across the app, and it stores the theme name in shared
 * preferences.
 */
package com.welvotec.demo;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.g_2;
import com.onesignal.u1;
import com.welvotec.demo.lyrical.ProgressListener;
import com.welvotec.demo.lyrical.TransitionStyle;
import com.welvotec.demo.lyrics.AppConfig;
import com.welvotec.demo.model.Song;
import com.welvotec.demo.model.PageEntry;
import com.welvotec.demo.paging.transition.TransitionType;

import java.util.ArrayList;

public class DemoApplication extends Application {
    private static DemoApplication instance;
    public static boolean exportRunning;
    public static boolean exportCancelled;
    public static int frameWidth = 640;
    public static int frameHeight = 640;
    public static int maxWidth = 640;
    public static int maxHeight = 640;

    private Song background;
    private ProgressListener overlay;
    public boolean modified = false;
    public final ArrayList<PageEntry> items = new ArrayList<>();
    public boolean limited = false;
    public int maxCount = Integer.MAX_VALUE;
    private float minScale = 4.0F;
    private float maxScale = 4.0F;
    int selectedIndex = -1;

    public TransitionStyle theme = TransitionStyle.Shine;
    public TransitionType layout = TransitionType.HORIZONTAL_RECT;
    public ArrayList<String> paths = new ArrayList<>();

    public static DemoApplication getInstance() {
        return instance;
    }

    /**
     * Compares by fully qualified class name against each service the system reports as running.
     */
    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * hits rises on each add, so adding the same entry twice puts it in the list twice with hits
     * raised by 2.
     */
    public void addItem(PageEntry entry) {
        this.items.add(entry);
        entry.hits++;
    }

    /**
     * MultiDex is installed here, before onCreate, so classes in secondary dex files can load
     * during start-up.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        androidx.multidex.MultiDex.install(this);
    }

    /**
     * Restores only some fields. theme, minScale, exportCancelled, both lists and the song are
     * left as they are.
     */
    public void resetState() {
        layout = TransitionType.HORIZONTAL_RECT;
        exportRunning = false;
        limited = false;
        maxCount = Integer.MAX_VALUE;
        maxScale = 4.0F;
        selectedIndex = -1;
        modified = false;
    }

    /**
     * Empties both lists in place, so every holder of them sees them empty. Unlike removeItem, it
     * leaves hits on the removed entries unchanged.
     */
    public void clearAll() {
        paths.clear();
        getItems().clear();
        System.gc();
    }

    /**
     * In rect mode the name comes from the "vertical_rect" file, with HORIZONTAL_RECT's name as
     * the default. Otherwise it comes from the "theme" file, with Shine's name as the default.
     */
    public String loadThemeName() {
        SharedPreferences prefs;
        Enum defaultValue;
        if (AppConfig.rectMode) {
            prefs = getSharedPreferences("vertical_rect", Context.MODE_PRIVATE);
            defaultValue = TransitionType.HORIZONTAL_RECT;
        } else {
            prefs = getSharedPreferences("theme", Context.MODE_PRIVATE);
            defaultValue = TransitionStyle.Shine;
        }
        return prefs.getString("current_theme", defaultValue.toString());
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public Song getBackground() {
        return this.background;
    }

    public ProgressListener getOverlay() {
        return overlay;
    }

    public float getMinScale() {
        return this.minScale;
    }

    public float getMaxScale() {
        return this.maxScale;
    }

    public ArrayList<PageEntry> getItems() {
        return items;
    }

    /**
     * Replaces the list rather than clearing it, so a reference taken earlier keeps its old
     * contents.
     */
    public void resetPaths() {
        this.paths = new ArrayList<>();
    }

    /**
     * An index at or past the end leaves both the list and hits untouched.
     */
    public void removeItemAt(int index) {
        if (index < this.items.size())
            this.items.remove(index).hits -= 1;
    }

    /**
     * ArrayList.remove drops only the first equal occurrence, and hits goes down by one.
     */
    public void removeItem(PageEntry entry) {
        this.items.remove(entry);
        entry.hits--;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        g_2.n(this);
        AudienceNetworkAds.initialize(this);
        MobileAds.initialize(this);
        FirebaseAnalytics.getInstance(this);
        u1.p p1 = u1.r1(this);
        p1.a(u1.b0.Notification);
        p1.c(true);
        p1.b();
        com.facebook.drawee.backends.pipeline.Fresco.initialize(this);
    }

    /**
     * Always writes to the "vertical_rect" file, which loadThemeName reads in rect mode. commit
     * writes synchronously.
     */
    public void saveThemeName(String themeName) {
        SharedPreferences.Editor editor = getSharedPreferences("vertical_rect", Context.MODE_PRIVATE).edit();
        editor.putString("current_theme", themeName);
        editor.commit();
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    /**
     * Setting a new song also clears modified.
     */
    public void setBackground(Song song) {
        this.modified = false;
        this.background = song;
    }

    public void setOverlay(ProgressListener overlay) {
        this.overlay = overlay;
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }
}
