/*
 * Provides a base activity that refuses to run when a VPN or HTTP proxy is detected, and otherwise
 * prepares shared helpers: a tap sound, a preference store, interstitial ads and a loading dialog.
 * onCreate runs the VPN and proxy checks first and builds the components only after them. onResume
 * repeats both checks each time the activity returns to the foreground. The VPN test depends on
 * the API level: from Lollipop the ConnectivityManager VPN network is queried, and before it the
 * up network interfaces are scanned by name.
 */
package com.welvotec.demo;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.blize.statusmaker.lyricalvideomaker.R;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.welvotec.demo.lyrics.AppConfig;
import com.welvotec.demo.lyrics.PreferenceStore;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

public class MainActivity extends AppCompatActivity {

    /**
     * Created only in loadInterstitialAd, so it stays null while AppConfig.adsInterstitial is
     * null.
     */
    public InterstitialAd fbInterstitial;
    public Dialog loadingDialog;

    public com.google.android.gms.ads.InterstitialAd googleInterstitial;

    public MediaPlayer buttonSound;

    /**
     * Assigned in setupComponents; playButtonSound reads through it, so that method must not be
     * called before onCreate has finished setup.
     */
    public PreferenceStore prefs;

    /**
     * Collects the names of the interfaces that are up and reports a VPN only if one of them is
     * named tun0. If enumeration throws, the error is logged and the names gathered so far still
     * decide, so a failure before tun0 is reached yields false.
     */
    private boolean isVpnConnected() {
        List<String> nwInterfaceList = new ArrayList<String>();
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nwInterface : interfaces) {
                if (nwInterface.isUp()) nwInterfaceList.add(nwInterface.getName());
            }
        } catch (Exception ex) {
            Log.d("HDECABG", "checkMobileNetwork: " + ex.getMessage());
        }
        return nwInterfaceList.contains("tun0");
    }

    private void checkProxy() {
        Properties properties = System.getProperties();
        // Only the http.proxyHost system property is consulted, and any value set there ends the
        // app.
        if (properties.getProperty("http.proxyHost") != null) {
            exitApp();
        }
    }

    // True when a VPN network is connected; any failure counts as connected.
    private boolean hasVpnNetwork() {
        try {
            ConnectivityManager connectivityManager
                    = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            return connectivityManager != null
                    && connectivityManager.getActiveNetworkInfo() != null
                    && connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_VPN) != null
                    && connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_VPN).isConnectedOrConnecting();
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    private void exitApp() {
        // API 16 to 20 use finishAffinity and API 21 and later use finishAndRemoveTask. Below API
        // 16 the method returns without finishing or exiting, so the app keeps running.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            finishAffinity();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAndRemoveTask();
        } else
            return;
        // Reached only after one of the finish calls, and ends the whole process, so onCreate
        // never goes on to setupComponents.
        System.exit(0);
    }

    private void setupComponents() {
        buttonSound = MediaPlayer.create(this, R.raw.button_tap);
        prefs = new PreferenceStore(this);
        // The ads are requested before the dialog is built; neither step depends on the other.
        loadInterstitialAd();
        showLoadingDialog();
    }

    // Closes the app when a VPN is detected.
    private void checkNetworkAndExit() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (hasVpnNetwork()) {
                exitApp();
            }
        } else {
            if (isVpnConnected()) {
                exitApp();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The checks run before setupComponents, so a detected VPN or proxy ends the process
        // before the sound, prefs or ads are created. Below API 16 exitApp does nothing and setup
        // proceeds.
        checkNetworkAndExit();
        checkProxy();
        setupComponents();
    }

    @Override
    protected void onDestroy() {
        // The Facebook ad is null when no ad unit id was configured.
        if (fbInterstitial != null) {
            // Ad and player are released before super.onDestroy. buttonSound is null when
            // setupComponents was never reached or MediaPlayer.create failed.
            fbInterstitial.destroy();
        }
        if (buttonSound != null) {
            buttonSound.release();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeated on every return to the foreground, so a VPN or proxy enabled while the activity
        // was paused still closes the app.
        checkNetworkAndExit();
        checkProxy();
    }

    public void hideKeyboard(Context context, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    // Builds the loading dialog; it is not shown here.
    public void showLoadingDialog() {
        loadingDialog = new Dialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.trthhjclsdsds, null);
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(view);
        if (loadingDialog.getWindow() != null) {
            loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    public boolean isConnected() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo gives null when no network is active, which is reported as
        // disconnected; a network that is still connecting counts as connected.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    public void loadInterstitialAd() {
        if (AppConfig.adsInterstitial != null) {
            // Registers a test device with AdSettings before the ad is created, so requests from
            // that device are served as test ads.
            AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
            // The ad unit id comes from a string resource, while the Google ad below uses
            // AppConfig.adsInterstitial. Both ads are requested together whenever that value is
            // set.
            fbInterstitial = new InterstitialAd(this, getResources().getString(R.string.fb_interAds_id));
            fbInterstitial.loadAd();

            // Built with the application context rather than the activity.
            googleInterstitial = new com.google.android.gms.ads.InterstitialAd(getApplicationContext());
            googleInterstitial.setAdUnitId(AppConfig.adsInterstitial);
            googleInterstitial.loadAd(new AdRequest.Builder().build());
        }
    }

    public void playButtonSound() {
        // Plays only when the isSoundEnabled preference is true.
        if (prefs.readBoolean("isSoundEnabled")) {
            buttonSound.start();
        }
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }


}
