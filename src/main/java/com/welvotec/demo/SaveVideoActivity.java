/*
 * Shows progress for a video export run by the shared application object, then moves to the share
 * screen once a path is reported. setupViews hands this activity, a ProgressListener, to
 * DemoApplication through setOverlay. The listener methods update one text: setTotalProgress fills
 * the first quarter of the percentage and setProgress the remaining three quarters. onComplete
 * either opens VideoShareActivity with the saved path or reports failure and finishes. Back
 * presses only show a wait dialog, and onDestroy clears the registration.
 */
package com.welvotec.demo;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blize.statusmaker.lyricalvideomaker.R;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.welvotec.demo.lyrical.ProgressListener;
import com.welvotec.demo.lyrical.AppStorage;
import com.welvotec.demo.lyrics.AppConfig;

import java.io.File;

public class SaveVideoActivity extends MainActivity implements ProgressListener {
    /**
     * This is static so the path given to onComplete stays readable after the activity finishes.
     * It is set just before openResultScreen reads it.
     */
    public static String savedVideoPath;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    private TextView progressText;
    int renderProgress;
    private TemplateView adView;
    private DemoApplication exportManager;



    private void notifyProgress(final int progress) {
        runOnUiThread(new EmptyRunnable());
    }

    /**
     * adView must be assigned before loadNativeAd, because its callback writes to it. progressText
     * is found before setOverlay hands this activity to the export manager, so the text view is
     * ready when the progress methods use it.
     */
    private void setupViews() {
        adView = findViewById(R.id.nativeTemplateView);
        loadNativeAd();
        txtTitle.setText("Save Video");
        ivLeft.setVisibility(View.INVISIBLE);
        exportManager = DemoApplication.getInstance();
        progressText = findViewById(R.id.txtProgress);
        startProgressThread();
        exportManager.setOverlay(this);
    }

    /**
     * Resets the export manager, then deletes and recreates saveDir so the next export starts with
     * an empty directory. The video path is sent with isExpo set to true, and finish keeps this
     * screen off the back stack.
     */
    private void openResultScreen() {
        exportManager.resetState();
        deleteRecursively(AppStorage.saveDir);
        if (!AppStorage.saveDir.exists()) {
            AppStorage.saveDir.mkdirs();
        }
        Intent intent = new Intent(SaveVideoActivity.this, VideoShareActivity.class);
        intent.putExtra("url", savedVideoPath);
        intent.putExtra("isExpo", true);
        startActivity(intent);

        finish();
    }

    /**
     * Requests one native ad for the unit id in AppConfig. A loaded ad is shown in the template
     * view with default styling, and a failed load leaves that view as it was.
     */
    private void loadNativeAd() {
        AdLoader.Builder builder = new AdLoader.Builder(this, AppConfig.adsNative);


        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                adView.setStyles(styles);
                adView.setNativeAd(unifiedNativeAd);
            }
        });

        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        });

        builder.withNativeAdOptions(new NativeAdOptions.Builder().build());
        AdLoader adLoader = builder.build();


        AdRequest.Builder requestBuilder = new AdRequest.Builder();

        adLoader.loadAd(requestBuilder.build());
    }

    /**
     * super is not called, so Back cannot leave this screen during the export and only shows the
     * wait dialog.
     */
    @Override
    public void onBackPressed() {
        showExportingDialog();
    }

    private void showExportingDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle("Please wait...");
        builder.setMessage("Please wait, video is exporting...");
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the reference handed to the export manager in setupViews, so it no longer points
        // at this destroyed activity.
        exportManager.setOverlay(null);
    }

    private void startProgressThread() {
        (new Thread(new ProgressRunnable())).start();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Deletes depth first, so children go before their directory because File.delete only removes
     * empty directories. A plain file is deleted directly.
     */
    void deleteRecursively(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory())
            for (File child : fileOrDirectory.listFiles())
                deleteRecursively(child);

        fileOrDirectory.delete();
    }

    @Override
    public void setTotalProgress(final float value) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Maps the overall value into the range 0 to 25. For example, 60 gives 15.0, shown
                // as "Video Rendering 15%", and 4 gives 1, shown as "01%" because of the %02d
                // padding.
                float v = value * 25f / 100f;
                int i = (int) v;
                progressText.setText(String.format("Video Rendering %02d%%", i));
            }
        });
    }

    @Override
    public void onComplete(String path) {
        // A failed run reports no path: the user is told and leaves this screen.
        if (path == null) {
            exportManager.resetState();
            Toast.makeText(this, "Video export failed", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        savedVideoPath = path;
        openResultScreen();


    }

    @Override
    public void setProgress(final float value) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Maps the value into the range 25 to 100 so it continues where setTotalProgress
                // stops. For example, 50 gives 62.5, truncated to 62, and 100 gives exactly 100.
                float v = value * 75f / 100f + 25f;
                int i = (int) v;
                renderProgress = i;
                progressText.setText(String.format("Video Rendering %02d%%", i));
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind looks up the annotated views in it, and
        // binding must happen before setupViews uses txtTitle and ivLeft.
        setContentView(R.layout.ryrhbc_tegghhs);
        ButterKnife.bind(this);
        setupViews();


    }

    class EmptyRunnable implements Runnable {
        public void run() {
        }
    }

    class ProgressRunnable implements Runnable {
        public void run() {
            try {
                // Waits 400 ms, then makes 101 calls, for 0 to 100, each after a 40 ms sleep,
                // about 4.4 seconds in all. An interrupt ends the loop early.
                Thread.sleep(400);

                for (int i = 0; i <= 100; i++) {
                    Thread.sleep(40);
                    notifyProgress(i);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {


        return super.onCreateView(name, context, attrs);
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {

        return super.onCreateView(parent, name, context, attrs);
    }

    /**
     * The left arrow leads to the same wait dialog as the Back key.
     */
    @OnClick(R.id.iv_left)
    public void onViewClicked() {
        onBackPressed();
    }
}
