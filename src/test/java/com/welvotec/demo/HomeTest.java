/*
 * Covers app start and the home screen. This includes the splash screen handing over to
 * HomeActivity, the remote config load and its retry, and the files written to the app folder. It
 * also checks the home tiles and drawer items with the intents they start, the sound switch
 * preference and the exit dialog. Two cases cover a phone reporting no VPN network and storage
 * permission being denied for good. The system property "stub.firebase.json" names the config file
 * read at start; one test points it at a file that does not exist and puts it back in finally.
 */
package com.welvotec.demo;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.Switch;

import com.blize.statusmaker.lyricalvideomaker.R;
import com.welvotec.demo.lyrical.AppStorage;
import com.welvotec.demo.lyrics.AppConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

public class HomeTest extends AppTestBase {

    @Test
    public void startShowsHomeWithRemoteConfigAndFolders() {
        HomeActivity home = startApp();
        // Once the config has loaded, the info area shows, the loader hides and the app's base URL
        // points at the local server.
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_info).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.ll_loder).getVisibility());
        assertTrue(AppConfig.baseUrl.startsWith("http://127.0.0.1:"));
        // The overlay and watermark images are written into AppStorage.appFolder at start.
        assertTrue(new File(AppStorage.appFolder, "overlay.png").isFile());
        assertTrue(new File(AppStorage.appFolder, "watermark.png").isFile());
    }

    @Test
    public void splashPausedAndResumedOpensHomeOnce() {
        org.robolectric.android.controller.ActivityController<SplashActivity> splash
                = Robolectric.buildActivity(SplashActivity.class).setup();
        // Pausing and resuming the splash screen must not schedule a second handover to home.
        splash.pause().resume();
        // Advancing 1600 ms moves the clock past the splash screen's delay.
        ShadowLooper.idleMainLooper(1600, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertNotNull(shadowOf(splash.get()).getNextStartedActivity());
        // getNextStartedActivity consumes each intent it returns, so a second null shows home was
        // started exactly once.
        assertEquals(null, shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void tilesAndDrawerOpenTheirScreensAndExitAsks() {
        HomeActivity home = startApp();
        assertEquals(HomeActivity2.class.getName(), click(home, R.id.ll_videoMaker).getComponent().getClassName());
        assertEquals(MyCreationActivity.class.getName(), click(home, R.id.ll_creation).getComponent().getClassName());
        assertEquals(ImagePickerActivity.class.getName(), click(home, R.id.ll_photoVideo).getComponent().getClassName());
        // The photo video tile also sets the global flag that later screens read.
        assertTrue(AppConfig.isPhotoVideo);
        assertEquals(FeedbackActivity.class.getName(), click(home, R.id.ll_feedback).getComponent().getClassName());
        Intent rate = click(home, R.id.ll_rate);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Rating opens the store page for this app's own package name.
        assertEquals("https://play.google.com/store/apps/details?id=" + home.getPackageName(), rate.getDataString());
        Intent privacy = click(home, R.id.ll_privacy);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertTrue(privacy.getDataString().startsWith("https://"));
        Intent chooser = click(home, R.id.ll_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share starts a chooser wrapping a send intent whose text carries the app's store link.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + home.getPackageName()));

        Switch sound = home.findViewById(R.id.switch_sound);
        // Sound is on by default, and a single click stores false under "isSoundEnabled" in
        // "MyPref".
        assertTrue(sound.isChecked());
        sound.performClick();
        assertFalse(home.getSharedPreferences("MyPref", Context.MODE_PRIVATE).getBoolean("isSoundEnabled", true));

        // Back on home asks through a dialog rather than finishing, and only the dialog's exit
        // button finishes the screen.
        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.txt_exit).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void configErrorShowsRetryThatReadsAgain() {
        String json = System.getProperty("stub.firebase.json");
        // Appending ".missing" names a file that does not exist, so reading the config fails.
        System.setProperty("stub.firebase.json", json + ".missing");
        try {
            // Both storage permissions are granted up front, so HomeActivity does not stop to ask
            // for them here.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            ShadowLooper.idleMainLooper(1600, java.util.concurrent.TimeUnit.MILLISECONDS);
            HomeActivity home = next(splash, HomeActivity.class);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.VISIBLE, home.findViewById(R.id.ll_errorInfo).getVisibility());
            assertEquals(View.GONE, home.findViewById(R.id.ll_info).getVisibility());
            // The real file is named again before the retry tap, so the retry's fresh read
            // succeeds.
            System.setProperty("stub.firebase.json", json);
            home.findViewById(R.id.txt_errorAction).performClick();
            waitFor("config on retry", () -> home.findViewById(R.id.ll_info).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, home.findViewById(R.id.ll_errorInfo).getVisibility());
        } finally {
            System.setProperty("stub.firebase.json", json);
        }
    }

    @Test
    public void phoneWithoutVpnInfoKeepsHomeAndBrowserOpen() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With the VPN entry removed, looking up the VPN network gives null, and neither screen
        // may close because of it.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_VPN, null);
        HomeActivity home = startApp();
        assertFalse(home.isFinishing());
        HomeActivity2 browser = BrowseTest.openBrowser(home);
        assertNotNull(BrowseTest.page(browser, 1));
        assertFalse(browser.isFinishing());
    }

    @Test
    public void storageDeniedForGoodIsNotAskedAgain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1600, java.util.concurrent.TimeUnit.MILLISECONDS);
        HomeActivity home = next(splash, HomeActivity.class);
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        // Both permissions are denied in each round.
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        // The first denial still allows a rationale, so the app asks again and a new request
        // object appears.
        shadowOf(home.getPackageManager()).setShouldShowRequestPermissionRationale(READ_EXTERNAL_STORAGE, true);
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        assertNotSame(asked, shadowOf(home).getLastRequestedPermission());
        asked = shadowOf(home).getLastRequestedPermission();
        // The second denial allows no rationale, meaning denied for good, so no new request is
        // made and the last one stays the same object.
        shadowOf(home.getPackageManager()).setShouldShowRequestPermissionRationale(READ_EXTERNAL_STORAGE, false);
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        assertSame(asked, shadowOf(home).getLastRequestedPermission());
    }

    /** Taps a view of the home screen and returns the intent it started. */
    private static Intent click(HomeActivity home, int id) {
        home.findViewById(id).performClick();
        // Idling lets the click's posted work run; reading the next started intent also consumes
        // it, so each call sees only its own tap.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(home).getNextStartedActivity();
    }
}
