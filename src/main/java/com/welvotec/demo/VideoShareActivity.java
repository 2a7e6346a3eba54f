/*
 * Plays a finished video whose path arrives in the "url" intent extra and lets the user send it to
 * WhatsApp, Facebook, Instagram or any app chosen in the system chooser, with banner and
 * interstitial ads around the flow. onCreate inflates the layout and binds the views, then
 * setupVideo registers the file with the media scanner and starts playback. Each share button
 * stores a numeric code in shareTarget and calls showAdThenShare, which either waits for an
 * interstitial to close or shares at once; shareByTarget then reads that field to pick the share
 * method. The lifecycle callbacks pause, resume and destroy the banner and stop playback when the
 * screen is left.
 */
package com.welvotec.demo;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.blize.statusmaker.lyricalvideomaker.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.welvotec.demo.lyrics.AppConfig;

import java.io.File;

public class VideoShareActivity extends MainActivity {


    @BindView(R.id.videoplayer)
    JZVideoPlayerStandard videoplayer;
    @BindView(R.id.img_wa)
    ImageView imgWa;
    @BindView(R.id.img_fa)
    ImageView imgFa;
    @BindView(R.id.img_insta)
    ImageView imgInsta;
    @BindView(R.id.img_more)
    ImageView imgMore;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    private DemoApplication videoStore;
    /**
     * Stays null until setupVideo receives a path; every share method builds its content URI from
     * this file.
     */
    private File videoFile;
    private AdView adView;
    /**
     * Share destination code: 1 WhatsApp, 2 Facebook, 3 Instagram, 4 system chooser. It is read
     * only when the share actually runs, possibly after an interstitial closes, so it must be set
     * before showAdThenShare is called.
     */
    private int shareTarget = 1;

    /**
     * Adds the banner and clears the shared item list in DemoApplication before loading the video.
     * Without intent extras or a video path nothing is played and videoFile stays null.
     */
    private void setupVideo() {
        setupAds();
        txtTitle.setText("Share Video");
        videoStore = DemoApplication.getInstance();
        videoStore.items.clear();

        // Both checks are needed, because getExtras() is null when the activity starts without
        // extras and the "url" extra can still be absent when other extras exist.
        if (getIntent().getExtras() != null && getIntent().getStringExtra("url") != null) {

            String path = getIntent().getStringExtra("url");

            videoFile = new File(path);
            if (path != null) {
                // Asks the media scanner to index the file so gallery apps can list it; the
                // completion callback is empty, so nothing waits for the scan.
                scanMedia(this, path);

            }
            videoplayer.setUp(getIntent().getStringExtra("url"), 0, "");
            // Glide decodes a frame from the local video file into the player's thumbnail view, so
            // a preview shows before playback draws.
            com.bumptech.glide.Glide.with(this).load(Uri.fromFile(videoFile)).into(videoplayer.thumbImageView);
            JZVideoPlayer.setVideoImageDisplayType(0);
            // Playback starts as soon as the screen opens; onPause later releases it.
            videoplayer.startVideo();
        }
    }

    private void scanMedia(Context context, String path) {

        MediaScannerConnection.scanFile(context, new String[]{path}, null, new MediaScannerConnection.OnScanCompletedListener() {
            @Override
            public void onScanCompleted(String path, Uri uri) {

            }
        });
    }


    private void shareToAny() {

        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            // The authority string must match the FileProvider declared for the app, otherwise
            // getUriForFile throws and the catch shows the toast; every share method uses the same
            // authority.
            shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(VideoShareActivity.this, "com.examplestudio.statusmaker.lyricalvideomaker.provider", videoFile));
            shareIntent.setType("video/*");
            startActivity(Intent.createChooser(shareIntent, "Share video"));
        } catch (Exception e) {
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();
        }
    }

    private void shareToFacebook() {
        try {

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("*/*");
            shareIntent.setPackage("com.facebook.katana");
            shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(VideoShareActivity.this, "com.examplestudio.statusmaker.lyricalvideomaker.provider", videoFile));
            startActivity(Intent.createChooser(shareIntent, "Share video"));
        } catch (Exception e) {
            Toast.makeText(this, "Please install facebook first", Toast.LENGTH_SHORT).show();
        }
    }

    private void shareToInstagram() {
        try {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setPackage("com.instagram.android");
            intent.setType("video/mp4");

            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.examplestudio.statusmaker.lyricalvideomaker.provider", videoFile));
            // Started directly rather than through a chooser, so if no activity matches the
            // package, startActivity throws ActivityNotFoundException and the catch turns it into
            // the toast.
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this, "Please install instagram first", Toast.LENGTH_SHORT).show();
        }
    }


    private void shareByTarget() {
        // Example: tapping img_fa sets shareTarget to 2, so this switch calls shareToFacebook. Any
        // value outside 1 to 4 shares nothing.
        switch (shareTarget) {
            case 1:
                shareToWhatsapp();
                break;
            case 2:
                shareToFacebook();
                break;
            case 3:
                shareToInstagram();
                break;
            case 4:
                shareToAny();
                break;
        }
    }

    private void shareToWhatsapp() {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setPackage("com.whatsapp");
            shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(VideoShareActivity.this, "com.examplestudio.statusmaker.lyricalvideomaker.provider", videoFile));
            shareIntent.setType("video/*");
            // Grants the receiving app read access to the content URI carried by this intent.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(shareIntent, "Share video"));
        } catch (Exception e) {
            Toast.makeText(this, "Please install whatsapp first", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // When the player library reports that it handled the back press, the activity stays open;
        // otherwise the normal back handling runs.
        if (JZVideoPlayer.backPress()) {
            return;
        }

        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hhjjerrw);
        // setupVideo must run after binding, because it touches txtTitle and videoplayer, and
        // setupAds needs the inflated layout.
        ButterKnife.bind(this);

        setupVideo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The guard covers the case where setupAds never ran and adView is still null.
        if (adView != null) {
            adView.destroy();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Stops and releases every player instance so playback does not continue while the screen
        // is hidden; onResume does not restart it.
        JZVideoPlayer.releaseAllVideos();
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @OnClick({R.id.img_wa, R.id.img_fa, R.id.img_insta, R.id.img_more, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_wa:
                playButtonSound();
                shareTarget = 1;
                // Every share button follows the same order: sound, target code, then the ad-gated
                // share.
                showAdThenShare();
                break;
            case R.id.img_fa:
                playButtonSound();
                shareTarget = 2;
                showAdThenShare();
                break;
            case R.id.img_insta:
                playButtonSound();
                shareTarget = 3;
                showAdThenShare();
                break;
            case R.id.img_more:
                playButtonSound();
                shareTarget = 4;
                showAdThenShare();
                break;
            case R.id.iv_back:
                playButtonSound();
                onBackPressed();
                break;
        }
    }

    // Shows a ready interstitial first and shares once it is closed; shares directly otherwise.
    private void showAdThenShare() {
        // The Google interstitial is tried first; the Facebook one is used only when the Google
        // one is not loaded.
        if (googleInterstitial.isLoaded()) {
            googleInterstitial.show();
            googleInterstitial.setAdListener(new AdListener() {

                @Override
                public void onAdClosed() {
                    shareByTarget();
                    // Requests the next interstitial after sharing, so a later tap can show one
                    // again.
                    googleInterstitial.loadAd(new AdRequest.Builder().build());
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {

                }

                @Override
                public void onAdLeftApplication() {

                }

                @Override
                public void onAdLoaded() {

                }

                @Override
                public void onAdOpened() {

                }
            });
        } else if (fbInterstitial.isAdLoaded()) {
            fbInterstitial.show();
            fbInterstitial.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    shareByTarget();
                    fbInterstitial.loadAd();
                }

                @Override
                public void onError(Ad ad, AdError adError) {

                }

                @Override
                public void onAdLoaded(Ad ad) {

                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
        } else {
           // No interstitial is ready, so the share runs immediately with the stored target.
           shareByTarget();
        }
    }

    private void setupAds() {
        // The view with id adMobView must be a RelativeLayout, or the cast below throws
        // ClassCastException.
        View adMobView = findViewById(R.id.adMobView);
        adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        // The unit id comes from AppConfig; SMART_BANNER lets the banner width follow the screen
        // width.
        adView.setAdUnitId(AppConfig.adsBanner);
        ((RelativeLayout) adMobView).addView(adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
}
