/*
 * Prepares the host before DemoApplication.onCreate runs, and calls it last so the app's own
 * startup already sees each change.
 */
package com.welvotec.demo;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;

/**
 * The host's part before the app starts, picked up by Robolectric for DemoApplication: a device
 * folder for native libraries (Fresco's SoLoader reads it), a network with a VPN that is not
 * connected, as on a plain phone, media that the player can open (Robolectric decodes none), and
 * Retrofit answering on the main thread as it does on a device.
 */
public class TestDemoApplication extends DemoApplication {
    @Override
    public void onCreate() {
        File libs = new File(getFilesDir(), "lib");
        // Creates the directory so the path handed to the app exists.
        libs.mkdirs();
        getApplicationInfo().nativeLibraryDir = libs.getAbsolutePath();
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_VPN, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_VPN, 0, false,
                NetworkInfo.State.DISCONNECTED));
        String vm = System.getProperty("java.vm.name");
        // Retrofit's Platform picks its Android form, with main-thread callbacks, when the VM name
        // reads Dalvik as the class initializes; forName forces that initialization now, and the
        // real name is put back afterwards.
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("java.vm.name", vm);
        // Every source opens with a 3000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        super.onCreate();
    }
}
