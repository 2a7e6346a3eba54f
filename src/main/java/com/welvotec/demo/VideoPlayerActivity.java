/*
 * Shows one video item: it reads a VideoItem from the launching intent's JSON extra, fills the
 * title, uploader and counts, streams a preview, and lets the user download the item's zip, open
 * it in the image picker, or report it. onCreate runs initData, which sets up the ad, the API
 * client, LyricsRepository and the data source factory. onResume then loads the thumbnail and
 * builds the player, and onPause, onStop and onDestroy release it. The download callbacks swap the
 * Download button, the Use Now button and the percentage text. A finished download is unzipped
 * with AppConfig.zipPassword and recorded through LyricsRepository.saveVideo.
 */
package com.welvotec.demo;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blize.statusmaker.lyricalvideomaker.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.welvotec.demo.lyrics.AppConfig;
import com.welvotec.demo.lyrics.LyricsRepository;
import com.welvotec.demo.api.ApiClient2;
import com.welvotec.demo.api.ApiService;
import com.welvotec.demo.response.video.VideoItem;
import com.welvotec.demo.response.status.StatusResponse;
import com.welvotec.demo.lyrical.AppStorage;

import d.f.b.b.f0;
import d.f.b.b.g0;
import d.f.b.b.j_2;
import d.f.b.b.n0.f_2;
import d.f.b.b.n0.n;
import d.f.b.b.q0.g_2;
import d.f.b.b.q0.k_2;
import d.f.b.b.q0.m;
import d.f.b.b.q0.t;
import d.f.b.b.r0.x;
import d.f.b.b.w;
import d.f.b.b.y;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

/**
 * Passes itself to the player through a0 in initializePlayer as a y.b_2; only the f and j
 * overrides have bodies, and the others are empty.
 */
public class VideoPlayerActivity extends MainActivity implements y.b_2 {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.player_view)
    PlayerView playerView;
    @BindView(R.id.ll_downloadnow)
    LinearLayout llDownloadnow;
    @BindView(R.id.ll_usenow)
    LinearLayout llUsenow;
    @BindView(R.id.fl_progress)
    FrameLayout flProgress;
    @BindView(R.id.txt_uploadBy)
    TextView txtUploadBy;
    @BindView(R.id.fl_loader)
    FrameLayout flLoader;
    @BindView(R.id.img_play)
    ImageView imgPlay;
    @BindView(R.id.rl_player)
    RelativeLayout rlPlayer;
    @BindView(R.id.txt_progress)
    TextView txtProgress;
    private ApiService apiService;
    @BindView(R.id.txt_view)
    TextView txtView;
    @BindView(R.id.txt_download)
    TextView txtDownload;
    @BindView(R.id.img_loader)
    SimpleDraweeView imgLoader;
    private SimpleDraweeView loaderDraweeView;
    private com.facebook.drawee.backends.pipeline.PipelineDraweeController draweeController;
    private VideoItem videoInfo;
    /**
     * Holds the report request's subscription, so onDestroy can dispose it and a reply arriving
     * after the screen closes reaches no callback.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;
    @BindView(R.id.img_report)
    ImageView imgReport;
    private d.f.b.b.q0.d_2 bandwidthMeter;
    private g_2.a_2 dataSourceFactory;
    private f0 player;
    private f_2 mediaSource;
    private d.f.b.b.p0.c_2 trackSelector;
    /**
     * Window index to seek to: 0 on a fresh start or read back from the "window" key;
     * initializePlayer treats -1 as no window.
     */
    private int currentWindow;
    /**
     * Passed to d0 when the player is built; releasePlayer overwrites it with what Y returns, so
     * the value carries from one pause to the next resume.
     */
    private boolean playWhenReadyOnStart;
    private long playbackPosition;
    private boolean playWhenReady;
    private boolean hasWindow;


    private ImageView exoControllerView;
    private PlayerView exoPlayerView;
    /**
     * mediaUri holds the encoded preview path and streamUri the full URL built from it; both stay
     * null if URI parsing fails.
     */
    private URI streamUri,mediaUri;
    private com.google.android.gms.ads.AdView adView;
    /**
     * Opened in initData and used by the download completion callback to store the finished item.
     */
    private LyricsRepository helper;
    /**
     * Builds a smart banner from AppConfig.adsBanner and adds it to the adMobView container, which
     * must be a RelativeLayout or the cast fails.
     */
    private void initAdView() {
        View adContainer = findViewById( R . id . adMobView );
        adView = new com.google.android.gms.ads.AdView(this);
        adView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
        adView.setAdUnitId(AppConfig.adsBanner);
        ((RelativeLayout) adContainer).addView(adView);
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                .build();
        // Start loading the ad in the background.
        adView . loadAd (adRequest);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ewwjwmw);
        // ButterKnife.bind must follow setContentView because it looks up views in the inflated
        // layout, and initData must come after it because it writes to the bound text views.
        ButterKnife.bind(this);
        initData(savedInstanceState);

    }


    /**
     * Fetches a zip into the app folder under AppStorage's root and swaps the two buttons and the
     * percentage text as the request moves through its callbacks; the extracted files land
     * directly in the app folder.
     */
    public void downloadVideo(String downloadUrl, final LinearLayout ll_usenow, final LinearLayout ll_downloadnow, final VideoItem videoItem) {
        // mkdir creates only the last level, so the root path itself must already exist.
        final File AppRootDirectory = new File(AppStorage.getRootPath() + "/" + AppConfig.appFolder);
        if (!AppRootDirectory.exists()) {
            AppRootDirectory.mkdir();
        }
        // Keeps the text after the last slash, so ".../zips/song.zip" becomes "song.zip"; a URL
        // with no slash gives index 0 and the whole string.
        final String  fileName = downloadUrl.substring(downloadUrl.lastIndexOf('/') + 1);

        d.c.q.a_2 downloadRequest = d.c.g_2.a(downloadUrl, String.valueOf(AppRootDirectory), fileName)
                .a();
        // While the request runs, both buttons are hidden and only the percentage text shows.
        downloadRequest.F(new d.c.f_2() {
            @Override
            public void a() {
                ll_downloadnow.setVisibility(View.GONE);
                ll_usenow.setVisibility(View.GONE);
                txtProgress.setVisibility(View.VISIBLE);

            }
        });
        // This callback brings the Download button back so the user can start again.
        downloadRequest.D(new d.c.d_2() {
            @Override
            public void onPause() {
                ll_usenow.setVisibility(View.GONE);
                txtProgress.setVisibility(View.GONE);
                ll_downloadnow.setVisibility(View.VISIBLE);
            }
        });
        downloadRequest.C(new d.c.b_2() {
        });
        downloadRequest.E(new d.c.e_2() {
            @Override
            public void a(d.c.i_2 progress) {
                // Without a content length the total is unknown and no percentage can be shown.
                if (progress.l <= 0)
                    return;
                // Multiplying before dividing keeps integer precision: k of 250 and l of 1000 give
                // 25000/1000 = 25, shown as "25%"; the result truncates, so 999 of 1000 shows 99%.
                int tempProgress = (int) (progress.k * 100 / progress.l);

                txtProgress.setText(tempProgress + "%");
            }
        });
        // The first override unzips the file and shows Use Now; the second restores the Download
        // button.
        downloadRequest.K(new d.c.c_2() {
            @Override
            public void a() {
                txtProgress.setVisibility(View.GONE);
                ll_downloadnow.setVisibility(View.GONE);
                ll_usenow.setVisibility(View.VISIBLE);
                // Rebuilds the same folder path as the outer AppRootDirectory and resolves the
                // downloaded file's name inside it.
                File AppRootDirectory = new File(AppStorage.getRootPath() + "/" + AppConfig.appFolder + "/");
                File yourAppDir = new File(AppRootDirectory, fileName);

                if (!yourAppDir.exists()) {
                    yourAppDir.mkdir();
                }

                try {
                    // Opens the downloaded archive with AppConfig.zipPassword; extractAll writes
                    // its entries into the app folder beside the zip.
                    net.lingala.zip4j.ZipFile zipFile = new net.lingala.zip4j.ZipFile(yourAppDir.getPath(), AppConfig.zipPassword.toCharArray());

                    //this is how you extract all
                    zipFile.extractAll(AppRootDirectory.getPath());

                } catch (IOException e) {
                    e.printStackTrace();
                    // A broken archive is dropped, so the template is downloaded again.
                    yourAppDir.delete();
                    ll_usenow.setVisibility(View.GONE);
                    ll_downloadnow.setVisibility(View.VISIBLE);
                    return;
                }
                // Reached only after extraction succeeded, so a saved item always has its files on
                // disk.
                helper.saveVideo(videoItem);
            }

            @Override
            public void b(d.c.a_2 error) {
                ll_usenow.setVisibility(View.GONE);
                txtProgress.setVisibility(View.GONE);
                ll_downloadnow.setVisibility(View.VISIBLE);

            }
        });
    }

    /**
     * Runs once from onCreate and prepares everything onResume relies on: videoInfo, the bandwidth
     * meter and the player's data source factory.
     */
    private void initData(Bundle savedInstanceState) {
        initAdView();
        disposables = new io.reactivex.disposables.CompositeDisposable();
        apiService = ApiClient2.getClient().create(ApiService.class);

        helper = new LyricsRepository(this);
        // Must be opened before the download callback calls saveVideo.
        helper.open();

        // Without extras videoInfo stays null, but onResume and the click handler both read it, so
        // this screen expects the "videoInfo" extra.
        if (getIntent().getExtras() != null) {

            String videoItemJson = getIntent().getStringExtra("videoInfo");
            // The extra is a Gson JSON string of a VideoItem, the same form the Use Now handler
            // passes on to ImagePickerActivity.
            videoInfo = new com.google.gson.Gson().fromJson(videoItemJson, VideoItem.class);
            txtTitle.setText(videoInfo.videoTitle);
            if (videoInfo.createdBy != null) {
                txtUploadBy.setText("By " + videoInfo.createdBy);
            }

            // Integer.parseInt throws NumberFormatException unless the count field is a plain
            // decimal integer.
            txtDownload.setText(formatCount(Integer.parseInt(videoInfo.videoDownloads)));
            txtView.setText(formatCount(Integer.parseInt(videoInfo.videoViews)));

            try {
                // The multi-argument URI constructor percent-encodes illegal characters in the
                // path, so "my song.mp4" becomes "my%20song.mp4" before it is appended to
                // AppConfig.baseVideoPreview.
                mediaUri = new URI(null, null, videoInfo.previewVideo, null);
                streamUri =new URI( AppConfig.baseVideoPreview + mediaUri);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }

            // A zip already in the app folder means an earlier download finished, so it is
            // extracted again and Use Now is offered instead of Download.
            if (new File(AppStorage.getRootPath() + "/" + AppConfig.appFolder + "/" + videoInfo.zipFile).exists()) {

                final File AppRootDirectory = new File(AppStorage.getRootPath() + "/" + AppConfig.appFolder + "/");
                File yourAppDir = new File(AppRootDirectory, videoInfo.zipFile);

                if (!yourAppDir.exists()) {
                    yourAppDir.mkdir();
                }

                try {
                    net.lingala.zip4j.ZipFile zipFile = new net.lingala.zip4j.ZipFile(yourAppDir.getPath(), AppConfig.zipPassword.toCharArray());

                    //this is how you extract all
                    zipFile.extractAll(AppRootDirectory.getPath());

                } catch (IOException e) {
                    // A failed extraction is only logged here; the buttons below still switch to
                    // Use Now.
                    e.printStackTrace();

                }


                llDownloadnow.setVisibility(View.GONE);
                txtProgress.setVisibility(View.GONE);
                llUsenow.setVisibility(View.VISIBLE);
            } else {

                llDownloadnow.setVisibility(View.VISIBLE);
                txtProgress.setVisibility(View.GONE);
                llUsenow.setVisibility(View.GONE);
            }
        }

        // The progress overlay stays until the j callback reports state 3 or f reports an error.
        flProgress.setVisibility(View.VISIBLE);

        // A fresh start plays from window 0 at position 0; a restore reads the keys written by
        // onSaveInstanceState.
        if (savedInstanceState == null) {
            playWhenReady = true;
            currentWindow = 0;
            playbackPosition = 0;
        } else {
            playWhenReady = savedInstanceState.getBoolean("play_when_ready");
            currentWindow = savedInstanceState.getInt("window");
            playbackPosition = savedInstanceState.getLong("position");
        }
        playWhenReadyOnStart = true;


        // One bandwidth meter is shared by the data source factory here and the track selection
        // factory in initializePlayer.
        bandwidthMeter = new k_2();
        dataSourceFactory = new m(this, x.v(this, "mediaPlayerSample"), (t) bandwidthMeter);


        exoControllerView = findViewById(R.id.exo_controller);


    }
    /**
     * Abbreviates by integer division: 1500 gives "1k", 25999 gives "25k" and 999 stays "999";
     * negative counts follow the same rule, so -2500 gives "-2k".
     */
    private String formatCount(int count) {
        String value;
        int temp = count/1000;
        if (Math.abs(temp) >= 1) {
            value = String.valueOf(temp) + "k";
        } else {
            value = String.valueOf(count);
        }
        return value;
    }

    /**
     * Builds a new player on every onResume, because onPause releases the previous one; it needs
     * bandwidthMeter, dataSourceFactory and streamUri from initData.
     */
    private void initializePlayer() {
        exoPlayerView = findViewById(R.id.player_view);

        exoPlayerView.requestFocus();
        d.f.b.b.p0.a_2.a_3 trackSelectionFactory = new d.f.b.b.p0.a_2.a_3(this.bandwidthMeter);
        this.trackSelector = (new d.f.b.b.p0.c_2(trackSelectionFactory));
        this.player = j_2.a(this, this.trackSelector);
        this.exoPlayerView.setPlayer(this.player);
        this.player.h0(2);
        this.player.d0(this.playWhenReadyOnStart);

        d.f.b.b.n0.d_2.b_2 mediaSourceFactory = new d.f.b.b.n0.d_2.b_2( dataSourceFactory);
        // The media source is created from the encoded preview URL through the factory built in
        // initData.
        this.mediaSource = mediaSourceFactory.a(Uri.parse(String.valueOf(streamUri)));
        // currentWindow is only ever 0 or a restored value, so the seek to the saved window and
        // position always happens unless -1 was restored; resetPosition is the opposite flag and
        // is passed to b.
        this.hasWindow = this.currentWindow != -1;
        if (this.hasWindow) {
            this.player.X(currentWindow, this.playbackPosition);
        }
        boolean resetPosition = !this.hasWindow;
        this.player.b(this.mediaSource, resetPosition, false);
        // Passes this activity to a0; its j and f overrides are the ones that change the overlays.
        this.player.a0(this);

    }

    /**
     * Pause and resume both set d0 and call T, and both do nothing once releasePlayer has cleared
     * the field.
     */
    private void pausePlayer() {
        if (this.player != null) {
            this.player.d0(false);
            this.player.T();
        }
    }

    private void resumePlayer() {
        if (this.player != null) {
            this.player.d0(true);
            this.player.T();
        }

    }

    /**
     * Called from onPause, onStop and onDestroy; after the first call clears player, the null
     * check turns the later calls into no-ops.
     */
    private void releasePlayer() {
        if (this.player != null) {
            // Y's value is stored before stop so that the next initializePlayer starts with it.
            this.playWhenReadyOnStart = this.player.Y();
            this.player.stop();
            this.player.a();
            this.player = null;
            this.trackSelector = null;
        }

    }

    @Override
    public void A0(int repeatMode) {

    }

    @Override
    public void a(w playbackParameters) {

    }

    /**
     * Shows the loader frame with the thumbnail and then builds the player; j hides the frame
     * again when state 3 arrives.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
        flLoader.setVisibility(View.VISIBLE);
        loaderDraweeView = findViewById(R.id.img_loader);

        // Postprocessor for the thumbnail request, built with this activity and 20.
        g.a.a.a.a_2 roundedCornersTransformation =new g.a.a.a.a_2(VideoPlayerActivity.this,20);
        com.facebook.imagepipeline.request.ImageRequest imageRequest = com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(Uri.parse( AppConfig.baseVideoThumb+videoInfo.thumbImage)).setPostprocessor(roundedCornersTransformation).build();


        com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder builder = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder();
        builder.setImageRequest(imageRequest);

        // Handing over the old controller lets Fresco reuse it when onResume runs again.
        builder.setOldController(loaderDraweeView.getController());
        draweeController = (com.facebook.drawee.backends.pipeline.PipelineDraweeController) builder.build();
        loaderDraweeView.setController(draweeController);


        initializePlayer();

    }

    @Override
    public void c(boolean isLoading) {

    }

    @Override
    public void d(int state) {

    }

    /**
     * Releases the player on every pause, so playback does not continue in the background;
     * onResume rebuilds it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        releasePlayer();
        if (adView != null) {
            adView.pause();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
        releasePlayer();
        // The isDisposed check avoids disposing twice; disposing also cancels a report request
        // still in flight.
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    @Override
    public void f(d.f.b.b.h_2 error) {
        // An error only hides the progress overlay, and the loader frame stays visible.
        flProgress.setVisibility(View.INVISIBLE);
    }


    @Override
    public void g() {

    }

    @Override
    public void i(boolean isLoading) {

    }

    @Override
    public void j(boolean playWhenReady, int state) {
        // Only states 2 and 3 are handled: 2 shows the progress overlay, and 3 hides the loader
        // and progress and shows the player view; other values leave the views as they are.
        switch (state) {
            case 2:
                flProgress.setVisibility(View.VISIBLE);
                break;
            case 3:
                flLoader.setVisibility(View.GONE);
                playerView.setVisibility(View.VISIBLE);
                flProgress.setVisibility(View.INVISIBLE);
                break;
        }

    }

    @Override
    public void k(g0 timeline, Object manifest, int reason) {

    }

    @Override
    public void o(n trackGroups, d.f.b.b.p0.g_2 trackSelections) {

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Writes the same three keys that initData reads; only initData sets these fields, so a
        // restore reproduces the start values and not the live position.
        outState.putBoolean("play_when_ready", this.playWhenReady);
        outState.putInt("window", this.currentWindow);
        outState.putLong("position", this.playbackPosition);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releasing again here after onPause is harmless, since releasePlayer returns early when
        // player is null.
        releasePlayer();
    }


    /**
     * Every branch plays the button sound before acting.
     */
    @OnClick({R.id.iv_back, R.id.ll_downloadnow, R.id.ll_usenow, R.id.rl_player,R.id.img_report})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                playButtonSound();
                onBackPressed();
                break;
            case R.id.img_report:
                playButtonSound();
                showReportDialog();
                break;
            case R.id.ll_downloadnow:
                playButtonSound();
                // The zip name from VideoItem is appended to AppConfig.baseZipUrl, and its last
                // path segment becomes the local file name.
                downloadVideo(AppConfig.baseZipUrl + videoInfo.zipFile, llUsenow, llDownloadnow, videoInfo);
                break;
            case R.id.ll_usenow:
                playButtonSound();
                // Sets shared AppConfig statics before the next screen starts; finish then removes
                // this screen so Back does not return to it.
                AppConfig.selectedVideoTitle=videoInfo.videoTitle;
                AppConfig.videoHeight=videoInfo.videoHeight;
                AppConfig.videoWidth=videoInfo.videoWidth;
                String zipFileTittle = videoInfo.zipFile;
                // Strips the extension, so "song.zip" gives "song"; a name with no dot makes
                // lastIndexOf return -1 and substring throw StringIndexOutOfBoundsException.
                AppConfig.projectName = zipFileTittle .substring(0, zipFileTittle .lastIndexOf("."));
                AppConfig.isPhotoVideo = false;
                Intent intent = new Intent(this, ImagePickerActivity.class);
                intent.putExtra("videoInfo", new com.google.gson.Gson().toJson(videoInfo));
                startActivity(intent);
                finish();
                break;
            case R.id.rl_player:
                playButtonSound();
                // imgPlay being GONE marks playback as running, so a tap pauses and shows the
                // icon; otherwise the tap resumes and hides it.
                if (imgPlay.getVisibility() == View.GONE) {
                    pausePlayer();
                    imgPlay.setVisibility(View.VISIBLE);
                } else {
                    resumePlayer();
                    imgPlay.setVisibility(View.GONE);
                }

                break;
        }
    }


    /**
     * Builds a report dialog whose submit button checks the input and posts the report through
     * apiService; the dialog closes only when the request completes.
     */
    private void showReportDialog() {
        final Dialog dialog = new Dialog(this, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.terggdkk);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final TextView submitView = dialog.findViewById(R.id.txt_submit);
        final ImageView closeView = dialog.findViewById(R.id.img_close);
        final EditText descEditText = dialog.findViewById(R.id.et_desc);
        final EditText emailEditText = dialog.findViewById(R.id.et_email);
        final RadioGroup typeGroup = dialog.findViewById(R.id.rg_type);


        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playButtonSound();
                dialog.dismiss();
            }
        });
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(VideoPlayerActivity.this, submitView);
                playButtonSound();

                // The checks run in order and stop at the first failure, so only one field shows
                // an error at a time.
                if (descEditText.getText().toString().isEmpty()) {
                    descEditText.setError("Required");
                } else if (emailEditText.getText().toString().isEmpty()) {
                    emailEditText.setError("Required");
                } else if (!Patterns.EMAIL_ADDRESS.matcher(emailEditText.getText().toString()).matches()) {
                    emailEditText.setError("Invalid Email");
                } else {

                    // getCheckedRadioButtonId returns -1 when nothing is checked, so the layout is
                    // expected to preselect a type.
                    int selectedId = typeGroup.getCheckedRadioButtonId();
                    final RadioButton radioButton = dialog.findViewById(selectedId);
                    if (isConnected()) {
                        loadingDialog.show();
                        // The request runs on the io scheduler and its callbacks arrive on the
                        // main thread, where the dialogs and Toast can be touched.
                        apiService.reportVideo(radioButton.getText().toString(),
                                descEditText.getText().toString(), emailEditText.getText().toString(), videoInfo.videoId)
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .subscribe(new io.reactivex.Observer<StatusResponse>() {
                                    @Override
                                    public void onComplete() {
                                        loadingDialog.dismiss();
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onNext(StatusResponse resultStatus) {
                                        // A null response or a false status shows no message; the
                                        // dialog still closes in onComplete.
                                        if (resultStatus != null && resultStatus.status) {
                                            Toast.makeText(VideoPlayerActivity.this, "Video Reported Successfully", Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    @Override
                                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                                        // Adding the subscription to disposables ties the request
                                        // to onDestroy.
                                        disposables.add(d);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // On failure only the loading dialog closes, so the report
                                        // dialog stays open with the user's input for another try.
                                        loadingDialog.dismiss();
                                    }
                                });
                    } else {
                        Toast.makeText(VideoPlayerActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                    }


                }
            }
        });
        dialog.show();


    }
}
