/*
 * Mirrors the activity's setup for a fragment: on creation it checks for a VPN and then builds a
 * tap sound, a preference store, a loading dialog and one interstitial ad. Every Android call goes
 * through getActivity(), so these methods expect the fragment to be attached. Unlike the activity,
 * it does not check for a proxy. Its exit path only finishes the host activity without ending the
 * process.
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

import androidx.fragment.app.Fragment;

import com.blize.statusmaker.lyricalvideomaker.R;
import com.google.android.gms.ads.AdRequest;
import com.welvotec.demo.lyrics.PreferenceStore;
import com.welvotec.demo.lyrics.AppConfig;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MenuFragment extends Fragment {

    public MediaPlayer buttonSound;

    /**
     * Only the Google interstitial is kept here; it stays null while AppConfig.adsInterstitial is
     * null.
     */
    public com.google.android.gms.ads.InterstitialAd interstitialAd;

    public Dialog loadingDialog;
    public PreferenceStore prefs;

    /**
     * Uses the same interface scan as the activity: a VPN is reported only when an up interface
     * named tun0 is found. After an enumeration error, whatever names were already collected
     * decide the result.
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

    // True when a VPN network is connected; any failure counts as connected.
    private boolean hasVpnNetwork() {
        try {
            ConnectivityManager connectivityManager
                    = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            // Any exception, including one raised when getActivity() returns null, makes this
            // return true, which leads to exitApp.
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
        // Finishes the host activity's task on API 16 and up, and does nothing below 16. There is
        // no System.exit here, so callers keep running after it returns.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            getActivity().finishAffinity();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().finishAndRemoveTask();
        }
    }

    private void setupComponents() {
        buttonSound = MediaPlayer.create(getActivity(), R.raw.button_tap);

        prefs = new PreferenceStore(getActivity());
        // Here the dialog is built before the ad request, the reverse of the activity's order;
        // neither step depends on the other.
        showLoadingDialog();
        loadInterstitialAd();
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before setupComponents, but since exitApp only finishes the activity, setup still
        // runs when a VPN is found.
        checkNetworkAndExit();
        setupComponents();
    }

    @Override
    public void onDestroy() {
        // The player is released after super.onDestroy. The null check covers MediaPlayer.create
        // returning null.
        super.onDestroy();
        if (buttonSound != null) {
            buttonSound.release();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecked on every resume, so a VPN started while the fragment was paused still closes
        // the app.
        checkNetworkAndExit();
    }

    // Builds the loading dialog; it is not shown here.
    public void showLoadingDialog() {
        loadingDialog = new Dialog(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.rtybhx_njjjj, null);
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(view);
        if (loadingDialog.getWindow() != null) {
            loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    public boolean isConnected() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network counts as disconnected, and a connecting one as connected.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    public void loadInterstitialAd() {
        if (AppConfig.adsInterstitial != null) {
            // Uses the activity as context, where the activity version uses the application
            // context.
            interstitialAd = new com.google.android.gms.ads.InterstitialAd(getActivity());
            interstitialAd.setAdUnitId(AppConfig.adsInterstitial);
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    public void playButtonSound() {
        // prefs and buttonSound are assigned in setupComponents, so this only works after
        // onCreate.
        if (prefs.readBoolean("isSoundEnabled")) {
            buttonSound.start();
        }
    }


}
