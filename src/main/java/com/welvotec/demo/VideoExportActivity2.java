/*
 * Runs an FFmpeg job that builds the final video from files in the project folder and shows its
 * progress. startVideoExport fills the placeholders of AppConfig.command with paths and sizes,
 * stores the output path and passes the split arguments to a background task. That task installs a
 * statistics callback that posts percentages as IntBox events, and onMessageEvent moves the bar on
 * the main thread while the activity is registered between onStart and onStop. A zero return code
 * deletes the working files and opens VideoShareActivity with the output path; any other code
 * leads onPostExecute to show a failure toast and finish.
 */
package com.welvotec.demo;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;
import com.blize.statusmaker.lyricalvideomaker.R;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.welvotec.demo.image.IntBox;
import com.welvotec.demo.lyrical.ProgressListener;
import com.welvotec.demo.lyrical.AppStorage;
import com.welvotec.demo.lyrics.AppConfig;

import java.io.File;
import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tasks.BackgroundTask;
import tasks.TaskRunner;

public class VideoExportActivity2 extends MainActivity implements ProgressListener {

    @BindView(R.id.animation_view)
    LottieAnimationView animationView;
    @BindView(R.id.txt_titProcess)
    TextView txtTitProcess;
    @BindView(R.id.pro_num)
    NumberProgressBar proNum;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    private TemplateView adView;

    private DemoApplication exportManager;
    /**
     * Written in startVideoExport before the task starts. The task uses it both as the FFmpeg
     * output and, on success, as the share screen's url.
     */
    private String outputPath;
    /**
     * Set to true when the background task starts; the statistics callback posts events only while
     * it is true.
     */
    private boolean processing = false;

    private void executeFFmpeg(String[] command) {
        // doInBackground runs on the TaskRunner's worker and returns the FFmpeg return code as
        // text, which onPostExecute then receives.
        TaskRunner.getInstance().execute(new BackgroundTask<String, Integer>() {
            @Override
            protected String doInBackground() {
                processing = true;
                Config.enableStatisticsCallback(new StatisticsCallback() {
                    @Override
                    public void apply(Statistics statistics) {
                        double timeInMilliseconds = statistics.e();
                        // percentage of an expected output length of 28200
                        float percentage = (float) (timeInMilliseconds * 100.0 / 28200.0);
                        if (processing) {
                            // The percentage is formatted with the pattern ## to a whole number
                            // and parsed back to an int. For example, 14100 from statistics.e()
                            // gives 50.0 and posts 50, and 28200 posts 100.
                            EventBus.getDefault().post(new IntBox(Integer.parseInt(new DecimalFormat("##").format(percentage))));
                        }
                    }
                });
                // Blocks this worker until FFmpeg finishes, then yields its return code.
                int rc = FFmpeg.execute(command);
                // Cleared once the run ends, so the global callback no longer holds this screen.
                Config.enableStatisticsCallback(null);
                if (rc == 0) {
                    // On success, the temporary video, the project folder and saveDir are removed
                    // before the share screen opens, so these inputs are gone once the output
                    // exists.
                    AppStorage.tempVideoFile.delete();
                    deleteRecursively(new File(AppStorage.getRootPath() + "/" + AppConfig.appFolder + "/" + AppConfig.projectName));
                    deleteRecursively(AppStorage.saveDir);
                    // If the activity is already finishing, the share screen is not opened, but
                    // the files are still deleted.
                    if (!VideoExportActivity2.this.isFinishing()) {
                        Intent intent = new Intent(VideoExportActivity2.this, VideoShareActivity.class);
                        intent.putExtra("url", outputPath);
                        VideoExportActivity2.this.startActivity(intent);
                        VideoExportActivity2.this.finish();
                    }
                } else if (rc == 255) {
                    // 255 is returned when the execution was cancelled
                    Log.d("HDECNMB", "createVideo: Cancel");
                } else {
                    Log.d("HDECNMB", "createVideo: Run");
                }
                return String.valueOf(rc);
            }

            @Override
            protected void onPostExecute(String output) {
                // A failed run is told to the user, who goes back to the previous screen.
                if (!"0".equals(output)) {
                    // Any code other than 0 lands here, including the cancel code 255, since only
                    // the text "0" counts as success.
                    Toast.makeText(VideoExportActivity2.this, "Video export failed", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Clears the export manager's paths list and resets the bar to 0 before the export starts.
     * adView is assigned before loadNativeAd because the ad callback writes to it.
     */
    private void setupViews() {
        adView = findViewById(R.id.nativeTemplateView);
        loadNativeAd();
        txtTitle.setText("Export Video");
        ivLeft.setVisibility(View.INVISIBLE);
        exportManager = DemoApplication.getInstance();
        exportManager.paths.clear();
        txtTitProcess.setText("Crafting Your Video...");
        proNum.setProgress(0);
        String overlay = AppStorage.getRootPath() + "/" + AppConfig.appFolder + "/" + AppConfig.projectName + "/overlay.png";
        String imgPath = AppStorage.getRootPath() + "/" + AppConfig.appFolder + "/" + AppConfig.projectName + "/userimg.jpg";
        String imgPathFinal = AppStorage.getRootPath() + "/" + AppConfig.appFolder + "/" + AppConfig.projectName + "/userimgFinal.jpg";

        startVideoExport();
    }

    private void startVideoExport() {
        // All inputs live in the project folder under the storage root. The output goes to a
        // separate folder named by a string resource, with a file name built from Vivra_ and a
        // stamp from AppConfig.
        String blackVideo = AppStorage.getRootPath() + "/" + AppConfig.appFolder + "/" + AppConfig.projectName + "/blackvideo.mp4";
        String imgPath = AppStorage.getRootPath() + "/" + AppConfig.appFolder + "/" + AppConfig.projectName + "/userimg.jpg";
        String imgPathFinal = AppStorage.getRootPath() + "/" + AppConfig.appFolder + "/" + AppConfig.projectName + "/userimgFinal.jpg";
        String folder = getResources().getString(R.string.folder_name_two);
        String output = "Vivra_" + AppConfig.generateFileStamp() + ".mp4";
        outputPath = AppStorage.getRootPath() + "/" + folder + "/" + output;
        File dir = new File(AppStorage.getRootPath() + "/" + folder);
        // mkdir creates only the last level, so the storage root must already exist.
        if (!dir.exists()) {
            dir.mkdir();
        }
        String overlay = AppStorage.getRootPath() + "/" + AppConfig.appFolder + "/" + AppConfig.projectName + "/overlay.png";
        // Each placeholder is replaced with replaceAll, whose first argument is a regular
        // expression; these tokens have no special characters, so each one matches literally. The
        // result is then split on runs of whitespace into the argument array.
        String command = AppConfig.command.replaceAll("rep_imgPath", imgPath).replaceAll("rep_overlay", overlay).replaceAll("rep_justtest", blackVideo).replaceAll("rep_width", AppConfig.videoWidth).replaceAll("rep_height", AppConfig.videoHeight).replaceAll("rep_output", outputPath);
        executeFFmpeg(command.split("\\s+"));

    }

    /**
     * MAIN thread mode delivers each event on the UI thread, whatever thread posted it, so the bar
     * can follow FFmpeg progress safely for the view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IntBox event) {

        proNum.setProgress(event.value);

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hands this activity to the export manager every time the screen resumes.
        exportManager.setOverlay(this);

    }

    @Override
    public void setProgress(float value) {
    }

    @Override
    public void setTotalProgress(float value) {
        // The float is truncated, so 42.9 shows as 42.
        proNum.setProgress((int) value);
    }

    @Override
    public void onComplete(String path) {
    }

    @Override
    public void onStart() {
        super.onStart();
        // This pairs with the unregister in onStop. Events posted while the activity is stopped
        // are not delivered here, and the bar catches up with the next event because each one
        // carries an absolute value.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Same depth-first delete as in SaveVideoActivity: the contents go first, then the directory
     * itself.
     */
    void deleteRecursively(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory())
            for (File child : fileOrDirectory.listFiles())
                deleteRecursively(child);

        fileOrDirectory.delete();
    }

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

    @Override
    public void onBackPressed() {
        // super is not called, so Back only shows the wait dialog and the export screen stays up.
        showSavingDialog();
    }

    private void showSavingDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle("Please wait...");
        builder.setMessage("Please wait, video is saving...");
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                playButtonSound();
                dialogInterface.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind finds the annotated views, and both must
        // happen before setupViews starts the export.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trbcbjfghfkf);
        ButterKnife.bind(this);
        setupViews();
    }

}
