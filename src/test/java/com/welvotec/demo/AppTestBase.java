/*
 * Base for Robolectric tests that drive the app through its screens with native bitmap drawing.
 * Before a class's tests it starts StubServer and passes the path of its JSON file through a
 * system property; before each test it resets one fixed device folder and the DeviceMedia rows.
 * Tests put pictures on the device with picture, open the app with startApp, move on with next and
 * runService, and wait on background work with waitFor, which keeps running the main looper so
 * posted results are delivered.
 */
package com.welvotec.demo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import com.welvotec.demo.lyrical.AppStorage;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Runs the app as a user would: the stand-in server on this machine, the remote config pointing at
 * it, and the host's part that Robolectric leaves out (the media store, running started services,
 * waiting for the app's worker threads).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestBase {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
        File json = StubServer.writeFirebaseJson(File.createTempFile("firebase", ".json"));
        // The property is set before any test starts the app, so whatever reads stub.firebase.json
        // sees this file.
        System.setProperty("stub.firebase.json", json.getPath());
    }

    /** The host's media store: a row of columns for each picture and song the test put on the device. */
    public static class DeviceMedia extends ContentProvider {
        /**
         * Static so that rows added by the static picture method reach the provider Robolectric
         * builds; emptyDevice clears both lists before each test.
         */
        static final List<Map<String, Object>> pictures = new ArrayList<>();
        static final List<Map<String, Object>> songs = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // Any URI whose path lacks "images" gets the songs; selection, arguments and sort
            // order are ignored, so every row comes back in insertion order.
            for (Map<String, Object> row : uri.getPath().contains("images") ? pictures : songs) {
                // Columns are looked up by name in each row, and a column the row lacks comes back
                // null; projection must not be null.
                cursor.addRow(Arrays.stream(projection).map(row::get).toArray());
            }
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * One device storage for the run, emptied before each test: AppStorage and FileProvider keep
     * its folders in static fields, while Robolectric would give each test a new one.
     */
    private static final File storage = new File("target/device").getAbsoluteFile();

    @Before
    public void emptyDevice() {
        // Using the same folder in every test keeps AppStorage's paths, fixed when that class
        // first loads, pointing at the current storage.
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        AppStorage.deleteFile(storage);
        storage.mkdirs();
        DeviceMedia.pictures.clear();
        DeviceMedia.songs.clear();
        // Registered under the media store's authority, media, so queries to media store URIs
        // reach DeviceMedia.
        Robolectric.setupContentProvider(DeviceMedia.class, "media");
    }

    /** Runs what the last test left on the main looper, such as ButterKnife re-arming its clicks. */
    @After
    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A plain-coloured JPEG at DCIM/folder/name.jpg, listed in the media store. */
    protected static File picture(String folder, String name, int colour, int width, int height) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "DCIM/" + folder + "/" + name + ".jpg");
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        // _data and bucket_display_name are the media store's file path and folder name columns;
        // any other column asked for reads as null.
        DeviceMedia.pictures.add(Map.of("_data", file.getPath(), "bucket_display_name", folder));
        return file;
    }

    /** Runs the main looper and waits for the app's threads until the condition holds. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // The looper is idled before each check, so results that worker threads posted back have
        // run; the deadline is checked only after a failed check, so a condition met at the last
        // moment still passes.
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The activity that the given one started last, created and shown. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from Robolectric's record, so each started
        // activity can be taken only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + ", got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The host runs a service that the app started: Robolectric only records the call. */
    protected static <T extends Service> T runService(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + ", got " + intent);
        }
        // create and startCommand call onCreate, then onStartCommand with flags 0 and start id 1;
        // the service is left running and never destroyed.
        return Robolectric.buildService(type, intent).create().startCommand(0, 1).get();
    }

    /** Starts the app from its launcher screen and returns the home screen with its config read. */
    protected static HomeActivity startApp() {
        // Granted before the splash screen exists, so storage permission checks during its setup
        // succeed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper clock by 1600 ms and runs what falls due; HomeActivity must
        // have been started within that span or next fails.
        ShadowLooper.idleMainLooper(1600, java.util.concurrent.TimeUnit.MILLISECONDS);
        HomeActivity home = next(splash, HomeActivity.class);
        // baseUrl is filled from the remote config, so its becoming non-null shows the config has
        // been read.
        waitFor("remote config", () -> com.welvotec.demo.lyrics.AppConfig.baseUrl != null);
        return home;
    }
}
