/*
 * The home screen of a photo and video status maker. On creation it binds views, sets up the image
 * slider, drawer, sound switch and menu buttons, asks for storage access and prepares the app
 * folders, then loads remote settings from Firebase into the static AppConfig fields that the ad
 * setup reads. Taps on the main buttons store a target in pendingTarget, show an interstitial ad
 * when one is loaded, and open the chosen screen once the ad is closed. A related path starts an
 * update flow with request code 124, and onActivityResult reports how it ended.
 */
package com.welvotec.demo;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blize.statusmaker.lyricalvideomaker.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.smarteist.autoimageslider.SliderView;
import com.welvotec.demo.lyrical.AppStorage;
import com.welvotec.demo.lyrics.AppConfig;
import com.welvotec.demo.slider.SliderAdapter;
import com.welvotec.demo.slider.SliderItem;
import com.wang.avi.AVLoadingIndicatorView;

import d.f.b.e.a.a.a_2;
import d.f.b.e.a.a.b_2;
import d.f.b.e.a.a.c_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * googleInterstitial, fbInterstitial, prefs, playButtonSound and isConnected are not declared
 * here, so they come from MainActivity; the ad objects must be created there before any main
 * button is tapped.
 */
public class HomeActivity extends MainActivity {

    @BindView(R.id.fl_view)
    FrameLayout flView;
    @BindView(R.id.img_action)
    ImageView imgAction;
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.ll_videoMaker)
    LinearLayout llVideoMaker;
    @BindView(R.id.ll_creation)
    LinearLayout llCreation;
    @BindView(R.id.ll_photoVideo)
    LinearLayout llPhotoVideo;
    @BindView(R.id.ll_shortVideo)
    LinearLayout llShortVideo;
    @BindView(R.id.ll_rate)
    LinearLayout llRate;
    @BindView(R.id.ll_privacy)
    LinearLayout llPrivacy;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.ll_feedback)
    LinearLayout llFeedback;
    @BindView(R.id.nav_view)
    NavigationView navView;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    @BindView(R.id.ll_loder)
    LinearLayout llLoder;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.ll_errorInfo)
    LinearLayout llErrorInfo;
    @BindView(R.id.txt_errorAction)
    TextView txtErrorAction;
    @BindView(R.id.ll_statusSaver)
    LinearLayout llStatusSaver;
    @BindView(R.id.ll_tapSound)
    LinearLayout llTapSound;
    @BindView(R.id.switch_sound)
    Switch switchSound;

    //Firebase
    private DatabaseReference databaseRef;
    /**
     * Loaded in initViews and played on llInfo each time remote settings arrive, so the content
     * fades in in place of the loader.
     */
    private Animation fadeAnimation;
    /**
     * Shared application instance whose items list is cleared before a new video or photo video
     * session starts.
     */
    private DemoApplication sessionStore;
    /**
     * Request code sent with the storage permission request and matched in
     * onRequestPermissionsResult; results carrying any other code are ignored.
     */
    private static final int MY_PERMISSION_REQUESTS = 0x01;


    //Admob
    private AdView adView;

    //Updating
    private b_2 updateManager;
    /**
     * Target chosen by the last main button tap: 0 video maker, 1 creations, 2 photo video. It is
     * kept in a field because navigation happens later, inside an ad-closed callback, which reads
     * it through openNextScreen.
     */
    private int pendingTarget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, which looks up every @BindView id
        // in it; initViews then relies on those bound fields.
        setContentView(R.layout.nnnmnmdd);
        ButterKnife.bind(this);
        initViews();
    }

    //Admob_Banner
    private void setupBannerAd() {
        // Runs only after remote settings have arrived, because the ad unit id comes from
        // AppConfig.adsBanner, which is set in that callback.
        RelativeLayout mBannerContainer = findViewById(R.id.adMobView);
        adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(AppConfig.adsBanner);
        mBannerContainer.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }


    /**
     * Shows the content frame and starts the remote load when connected; otherwise shows the error
     * panel, whose txtErrorAction button calls this method again as a retry.
     */
    private void refreshContent() {
        if (isConnected()) {
            flView.setVisibility(View.VISIBLE);
            llErrorInfo.setVisibility(View.GONE);
            fetchRemoteConfig();
        } else {
            flView.setVisibility(View.GONE);
            llErrorInfo.setVisibility(View.VISIBLE);
        }

    }

    private void checkForUpdate() {
        // updateManager must already be assigned, as initViews does just before calling this. The
        // callback starts startUpdateFlow only when r() returns 3, or returns 2 while n(1) is
        // true; in every other case nothing happens.
        updateManager.a().b(appUpdateInfo -> {
            if ((appUpdateInfo.r() == 2
                    && appUpdateInfo.n(1))
                    || appUpdateInfo.r() == 3) {
                startUpdateFlow(appUpdateInfo);
            }
        });
    }


    /**
     * Copies only the assets appLogo.png and overlay.png into the app folder. appLogo.png is saved
     * as watermark.png, while overlay.png keeps its own name. FileOutputStream truncates an
     * existing file, so each run replaces earlier copies. A failure on one file is logged, and the
     * loop moves on to the next file.
     */
    private void copyAssets() {
        AssetManager assetManager = getAssets();
        String[] files = null;
        try {
            files = assetManager.list("");
        } catch (IOException e) {
            Log.e("HDECMNP", "copyAssets: " + e.getMessage());
        }
        if (files != null) {
            for (String filename : files) {
                if (filename.equals("appLogo.png") || filename.equals("overlay.png")) {
                    InputStream in = null;
                    OutputStream out = null;
                    try {
                        in = assetManager.open(filename);
                        File outFile = new File(AppStorage.getRootPath() + "/" + AppConfig.appFolder);
                        if (!outFile.exists()) {
                            // mkdir creates only the last folder level, so the root path returned
                            // by AppStorage has to exist already.
                            outFile.mkdir();
                        }
                        if (filename.equals("overlay.png")) {
                            outFile = new File(AppStorage.getRootPath() + "/" + AppConfig.appFolder, "overlay.png");
                        } else {
                            outFile = new File(AppStorage.getRootPath() + "/" + AppConfig.appFolder, "watermark.png");
                        }
                        // createNewFile returns false when the file exists, and that case is
                        // harmless, because the output stream below opens it anyway.
                        outFile.createNewFile();
                        Log.d("HDECMNP", "copyAssets: ===========>>>" + outFile.getAbsolutePath());
                        out = new FileOutputStream(outFile);
                        copyFile(in, out);
                    } catch (IOException e) {
                        Log.e("tag", "Failed to copy asset file: " + filename, e);
                    } finally {
                        // Each stream is closed in its own try, so a failure while closing the
                        // input cannot stop the output from being closed.
                        if (in != null) {
                            try {
                                in.close();
                            } catch (IOException e) {
                                // NOOP
                            }
                        }
                        if (out != null) {
                            try {
                                out.close();
                            } catch (IOException e) {
                                Log.e("HDECMNP", "copyAssets: " + e.getMessage());
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Moves data in chunks of up to 1024 bytes until read returns -1, writing only the count
     * actually read. For example, a 2500 byte asset is written as 1024, 1024 and then 452 bytes.
     * Neither stream is closed here; the caller does that.
     */
    private void copyFile(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    /**
     * Called only once storage access is known to be granted, from initViews or from the
     * permission result. It deletes the temp file, makes sure the app folder exists, recreates the
     * dot-prefixed folder named after the package, creates the second named folder, and then
     * copies the assets into the app folder.
     */
    private void setupFolders() {
        AppStorage.tempFile.delete();
        File hideFolder = new File(AppStorage.getRootPath() + "/." + getPackageName());
        File folderShow=new File(AppStorage.getRootPath() +"/"+ getResources().getString(R.string.folder_name_two));
        if (!AppStorage.appFolder.exists()) {
            AppStorage.appFolder.mkdir();
        }
        // When the dot-prefixed folder already exists, AppStorage.hiddenFolder is deleted with its
        // contents before hideFolder is created again.
        if (hideFolder.exists()) {
            deleteRecursively(AppStorage.hiddenFolder);
            hideFolder.mkdir();
        } else {
            hideFolder.mkdir();
        }

        if (!folderShow.exists()){
            folderShow.mkdir();
        }
        copyAssets();
    }

    /**
     * Works depth-first and deletes children before their parent, because File.delete cannot
     * remove a directory that still holds entries.
     */
    void deleteRecursively(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory())
            for (File child : fileOrDirectory.listFiles())
                deleteRecursively(child);
        fileOrDirectory.delete();
    }

    /**
     * Opened by the back button when the drawer is closed. The dialog is cancelable, so dismissing
     * it keeps the activity open. Only the exit button finishes the activity, and the rate button
     * opens the store page.
     */
    private void showExitDialog() {
        final Dialog dialog = new Dialog(HomeActivity.this, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.retghbdd);
        // The window background is transparent, so only the dialog layout's own drawing is
        // visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        TextView mBtnRate = dialog.findViewById(R.id.txt_rate);
        TextView mBtnExit = dialog.findViewById(R.id.txt_exit);

        mBtnRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playButtonSound();
                dialog.dismiss();
                Intent playStore = new Intent(Intent.ACTION_VIEW, Uri.parse(
                        "https://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(playStore);
            }
        });
        mBtnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playButtonSound();
                dialog.dismiss();
                HomeActivity.this.finish();
            }
        });
        dialog.show();
    }

    /**
     * Reads a fixed child of the database root. The error callback swaps the content for the error
     * panel. The snapshot callback hides the loader, fades in the info area, copies each field
     * into AppConfig and then sets up the ads.
     */
    private void fetchRemoteConfig() {

        databaseRef.j().g("Blize").b(new ValueEventListener() {
            @Override
            public void a(DatabaseError error) {
                Log.d("HDECMNP", "onCancelled: something went wrong " + error.g());
                flView.setVisibility(View.GONE);
                llErrorInfo.setVisibility(View.VISIBLE);
            }

            @Override
            public void b(DataSnapshot snapshot) {
                llLoder.setVisibility(View.GONE);
                llInfo.setVisibility(View.VISIBLE);
                llInfo.startAnimation(fadeAnimation);
                // Values are written into static AppConfig fields and not into this activity, so
                // other screens that read AppConfig see them after this callback has run.
                AppConfig.baseUrl = snapshot.a("base_url").d(String.class);
                AppConfig.baseVideoPreview = snapshot.a("base_video_preview").d(String.class);
                AppConfig.baseVideoThumb = snapshot.a("base_videothumb").d(String.class);
                AppConfig.baseZipUrl = snapshot.a("base_zipurl").d(String.class);
                AppConfig.baseCategory = snapshot.a("base_category").d(String.class);
                AppConfig.baseViddy = snapshot.a("base_viddy").d(String.class);
                AppConfig.baseTiktok = snapshot.a("base_tiktok").d(String.class);
                AppConfig.id = snapshot.a("id").d(String.class);
                AppConfig.isUpdate = snapshot.a("isUpdate").d(Integer.class);
                AppConfig.currentVersion = snapshot.a("c_version").d(Integer.class);
                AppConfig.adsCount = snapshot.a("adsCount").d(Integer.class);
                AppConfig.baseUrlTwo = snapshot.a("base_url_two").d(String.class);
                AppConfig.songToken = snapshot.a("song_token").d(String.class);
                AppConfig.command=snapshot.a("command").d(String.class);
                AppConfig.adsBanner = snapshot.a("adsBanner").d(String.class);
                AppConfig.adsInterstitial = snapshot.a("adsInterstitial").d(String.class);
                AppConfig.adsNative = snapshot.a("adsNative").d(String.class);
                AppConfig.adsOpen = snapshot.a("adsOpen").d(String.class);
                // These two calls must stay after the assignments above, because the interstitial
                // and banner unit ids come from adsInterstitial and adsBanner.
                loadInterstitialAd();
                setupBannerAd();
            }
        });
    }

    /**
     * Turns pendingTarget into an Intent. Targets 0 and 2 both clear the shared items and differ
     * in AppConfig.isPhotoVideo, false for the video maker and true for the image picker. Any
     * value outside 0 to 2 returns without navigating.
     */
    private void openNextScreen() {
        //Send selection
        Intent i;
        switch (pendingTarget) {
            case 0: {
                sessionStore.items.clear();
                AppConfig.isPhotoVideo = false;
                i = new Intent(this, HomeActivity2.class);
                break;
            }
            case 1: {
                i = new Intent(this, MyCreationActivity.class);
                break;
            }
            case 2: {
                sessionStore.items.clear();
                AppConfig.isPhotoVideo = true;
                i = new Intent(this, ImagePickerActivity.class);
                break;
            }
            default:
                return;
        }
        startActivity(i);
    }

    /**
     * Order matters here: the update check, slider, drawer and fields are set up first, and
     * refreshContent runs last, because fetchRemoteConfig needs databaseRef and fadeAnimation to
     * be assigned.
     */
    private void initViews() {


        // Creates instance of the manager.
        updateManager = c_2.a(getApplicationContext());
        checkForUpdate();


        SliderView sliderView = findViewById(R.id.imageSlider);
        SliderAdapter adapter = new SliderAdapter(this);
        adapter.addItem(new SliderItem("Best Photo Video Maker", R.drawable.slider_two));
        adapter.addItem(new SliderItem("Create Wishes Video", R.drawable.slider_one));
        adapter.addItem(new SliderItem("Spread Love with old Memory", R.drawable.slider_three));
        sliderView.setSliderAdapter(adapter);
        sliderView.setIndicatorAnimation(com.smarteist.autoimageslider.a.c.d.e_2.WORM);
        sliderView.setSliderTransformAnimation(com.smarteist.autoimageslider.d_2.SIMPLETRANSFORMATION);
        sliderView.setAutoCycleDirection(2);
        sliderView.setIndicatorSelectedColor(Color.WHITE);
        sliderView.setIndicatorUnselectedColor(Color.GRAY);
        sliderView.setScrollTimeInSec(4);
        sliderView.l();

        // While the drawer slides, the main layout moves by the drawer width times the offset. For
        // example, a 300 px drawer at offset 0.5 shifts rlMain 150 px, so the content moves along
        // with the drawer.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, 1, 0) {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                float slidex = drawerView.getWidth() * slideOffset;
                rlMain.setTranslationX(slidex);
            }
        };
        drawerLayout.addDrawerListener(toggle);
        sessionStore = DemoApplication.getInstance();
        databaseRef = FirebaseDatabase.b().e();
        fadeAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in_two);
        // The stored value is applied before the listener is attached, so setting the initial
        // state does not write the preference again. After that, each toggle stores isChecked
        // under isSoundEnabled.
        switchSound.setChecked(prefs.readBoolean("isSoundEnabled"));
        switchSound.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                prefs.writeBoolean("isSoundEnabled", true);
            } else {
                prefs.writeBoolean("isSoundEnabled", false);
            }
        });
        d.h.a.c_2 animator = d.h.a.b_2.u(llPhotoVideo, llCreation, llVideoMaker, txtErrorAction);
        animator.f(0.85f);
        animator.c(0L);
        animator.d(0L);
        // The View.OnClickListener given here branches on view id: the three main buttons each
        // record a target and go through the ad step, and the error action retries the load.
        animator.e(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.ll_videoMaker: {
                        playButtonSound();
                        // The target is saved before the ad step, because openNextScreen may run
                        // later from an ad callback.
                        pendingTarget = 0;
                        showInterstitialThenNavigate();
                        break;
                    }
                    case R.id.ll_creation: {
                        playButtonSound();
                        pendingTarget = 1;
                        showInterstitialThenNavigate();
                        break;
                    }
                    case R.id.ll_photoVideo: {
                        playButtonSound();
                        pendingTarget = 2;
                        showInterstitialThenNavigate();
                        break;
                    }
                    case R.id.txt_errorAction: {
                        playButtonSound();
                        refreshContent();
                        break;
                    }
                }
            }
        });

        // From API 23 storage access is granted at run time, so folder setup waits for
        // onRequestPermissionsResult. On older versions it is granted at install, and setup runs
        // right away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !hasStoragePermissions()) {
            requestStoragePermissions();
        } else {
            setupFolders();
        }
        // The remote load starts whatever the permission state is, because it does not touch
        // storage.
        refreshContent();
    }

    /**
     * Both permissions are asked for in one prompt. The answer comes back through
     * onRequestPermissionsResult with MY_PERMISSION_REQUESTS.
     */
    private void requestStoragePermissions() {
        ActivityCompat.requestPermissions(this,
                new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE},
                MY_PERMISSION_REQUESTS);
    }


    /**
     * The map starts with both permissions marked granted, so a permission missing from the result
     * arrays counts as granted. Empty grantResults, as when the prompt is interrupted, does
     * nothing. A denial of either permission asks again, unless the user chose never to be asked.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == MY_PERMISSION_REQUESTS) {

            Map<String, Integer> perms = new HashMap<String, Integer>();
            perms.put(READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
            perms.put(WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);

            if (grantResults.length > 0) {
                // Results from the callback overwrite the granted defaults for each permission
                // they list.
                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], grantResults[i]);

                if (perms.get(READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                        perms.get(WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    setupFolders();
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, READ_EXTERNAL_STORAGE)
                        || ActivityCompat.shouldShowRequestPermissionRationale(this, WRITE_EXTERNAL_STORAGE)) {
                    requestStoragePermissions();
                }
            }
        }
    }

    /**
     * The Google interstitial is tried first, then the Facebook one. If neither is loaded, the
     * next screen opens at once. With an ad shown, navigation waits for the close callback, so the
     * chosen screen opens only after the ad is dismissed, and a new ad is requested for the next
     * tap.
     */
    private void showInterstitialThenNavigate() {
        if (googleInterstitial.isLoaded()) {
            googleInterstitial.show();
            googleInterstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // The next ad is requested before leaving, so one can be ready when the user
                    // comes back and taps again.
                    googleInterstitial.loadAd(new AdRequest.Builder().build());
                    openNextScreen();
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
                    openNextScreen();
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
            // With no ad ready the user goes straight to the chosen screen.
            openNextScreen();
        }
    }

    /**
     * Passes request code 124, which onActivityResult checks. If a SendIntentException is thrown,
     * it is printed and no update screen appears.
     */
    private void startUpdateFlow(a_2 info) {
        try {
            updateManager.b(info, 1, this, 124);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }


    /**
     * Back first closes an open drawer. Only with the drawer closed does it show the exit dialog,
     * so the activity is never finished directly from here.
     */
    @Override
    public void onBackPressed() {
        if (!drawerLayout.isDrawerOpen(Gravity.START)) {
            showExitDialog();
        } else drawerLayout.closeDrawers();
    }


    /**
     * True only when both read and write storage permissions are granted; one missing permission
     * makes the whole check false.
     */
    public boolean hasStoragePermissions() {
        return (ContextCompat.checkSelfPermission(getApplicationContext(), READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getApplicationContext(), WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * ButterKnife routes taps on these ids here. Every branch plays the tap sound, and every menu
     * branch closes the drawer before it acts.
     */
    @OnClick({R.id.img_action, R.id.ll_rate, R.id.ll_privacy, R.id.ll_share, R.id.ll_feedback, R.id.ll_shortVideo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_action: {
                playButtonSound();
                drawerLayout.openDrawer(Gravity.START);
                break;
            }
            case R.id.ll_feedback: {
                playButtonSound();
                drawerLayout.closeDrawers();
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
            }
            case R.id.ll_rate: {
                playButtonSound();
                drawerLayout.closeDrawers();
                Intent playStore = new Intent(Intent.ACTION_VIEW, Uri.parse(
                        "https://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(playStore);
                break;
            }
            case R.id.ll_privacy: {
                playButtonSound();
                drawerLayout.closeDrawers();
                // The try catches failures from startActivity, such as having no app that can
                // handle the view intent, so a failed open only prints the error.
                try {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://statusapp.example/2020/07/privacypolicy.html"));
                    startActivity(browserIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case R.id.ll_share: {
                playButtonSound();
                drawerLayout.closeDrawers();
                try {
                    // A plain text message carrying the store link is sent through a chooser, so
                    // the user picks the target app each time.
                    Intent i1 = new Intent(Intent.ACTION_SEND);
                    i1.setType("text/plain");
                    String sAux = "Download app now from play store, By using this app you create your status video from the photo. The app link is given below:\n";
                    sAux = sAux + "\nhttp://play.google.com/store/apps/details?id=" + getPackageName();
                    i1.putExtra(Intent.EXTRA_SUBJECT, "Vantora : Status Maker App");
                    i1.putExtra(Intent.EXTRA_TEXT, sAux);
                    startActivity(Intent.createChooser(i1, "choose one"));
                } catch (Exception e) {
                    Log.d("HDECMNP", "shareApp: " + e);
                }
                break;
            }
            case R.id.ll_shortVideo: {
                playButtonSound();
                drawerLayout.closeDrawers();
            }

        }
    }

    /**
     * Request code 124 matches startUpdateFlow. A cancel or a success only shows a toast; any
     * other result code shows a failure toast and runs checkForUpdate again, so the flow can be
     * offered once more.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 124) {
            if (resultCode == RESULT_CANCELED) {
                Toast.makeText(getApplicationContext(), "Update canceled", Toast.LENGTH_LONG).show();
            } else if (resultCode == RESULT_OK) {
                Toast.makeText(getApplicationContext(), "Update success!", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getApplicationContext(), "Update Failed!", Toast.LENGTH_LONG).show();
                checkForUpdate();
            }
        }
    }

    //Admob_Banner call
    @Override
    protected void onResume() {
        super.onResume();
        // adView stays null until setupBannerAd runs after the remote settings arrive, so each
        // lifecycle hook checks for null before forwarding the call.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        // The banner is destroyed with the activity so it stops loading once the screen is gone.
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }

}
