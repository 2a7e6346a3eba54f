/*
 * After ButterKnife binds the views, setupViews reads the video item from the intent, wires the
 * next button and loads the folders through MediaLoader. Once the folders arrive, setupPhotoLists
 * builds a folder list and a three-column photo grid over the same folders list;
 * photoAdapter.currentAlbum picks which folder the grid shows. Clicks in the grid and in the
 * selected strip act on the shared DemoApplication selection, and each click handler then
 * refreshes the other list and the count. Next leads either through an interstitial ad to
 * SlideshowMakerActivity, or through UCrop and onActivityResult to VideoExportActivity2.
 */
package com.welvotec.demo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.welvotec.demo.picker.StickerAdapter;
import com.welvotec.demo.picker.AlbumAdapter;
import com.welvotec.demo.picker.PhotoAdapter;
import com.welvotec.demo.lyrical.AppStorage;
import com.welvotec.demo.GJKAMWQAN.MediaLoader;
import com.welvotec.demo.GJKAMWQAN.PermissionHelper;
import com.welvotec.demo.lyrics.AppConfig;
import com.welvotec.demo.lyrics.EmptyViewRecyclerView;
import com.welvotec.demo.callbacks.OnItemClickListener;
import com.welvotec.demo.callbacks.OnPositionSelectedListener;
import com.welvotec.demo.response.video.VideoItem;
import com.welvotec.demo.model.Book;
import com.yalantis.ucrop.UCrop;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks images from device folders, then either crops the first pick to the video's aspect ratio
 * or goes to SlideshowMakerActivity. The selection lives in the shared DemoApplication instance, so it outlives
 * this screen until back clears it.
 */
public class ImagePickerActivity extends MainActivity {

    /**
     * A Glide manager tied to this activity. The grid adapter loads its thumbnails through it, and
     * the scroll listener pauses and resumes it.
     */
    private RequestManager requestManager;
    private PhotoAdapter photoAdapter;
    /**
     * The loader callback fills this list in place. Both adapters hold this same object, so it
     * must never be reassigned.
     */
    private List<Book> folders = new ArrayList<>();

    /**
     * The app-wide singleton that holds the picked items. The next button, the count label and
     * both adapters all read its item list.
     */
    private DemoApplication selectionManager;
    private AlbumAdapter directoryAdapter;
    /**
     * Vertical scroll step per event, in pixels, above which pauseRequests() is called instead of the
     * permission-gated resumeRequests(); dy = -45 gives 45 > 30.
     */
    private int scrollThreshold = 30;
    /**
     * The horizontal strip of current picks. It is built after MediaLoader.load returns, but the
     * grid's click handler reads it only when a click happens, and by then it is set.
     */
    private StickerAdapter selectedAdapter;
    /**
     * Parsed from the "videoInfo" extra. Its width and height strings set the crop aspect ratio,
     * and it stays null when the intent has no extras.
     */
    private VideoItem videoInfo;
    /**
     * Points at the fixed userimg.jpg crop target. It is reassigned on each next click that takes
     * the crop path.
     */
    private Uri outputUri;
    /**
     * Set by setupAdView. The lifecycle methods below null-check it before they forward resume,
     * pause and destroy.
     */
    private AdView adView;
    @BindView(R.id.txt_dir)
    TextView txtDir;
    @BindView(R.id.rv_directory)
    RecyclerView rvDirectory;
    @BindView(R.id.rv_photo)
    EmptyViewRecyclerView rvPhoto;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ic_arrow)
    ImageView icArrow;
    @BindView(R.id.ll_dire)
    LinearLayout llDire;
    @BindView(R.id.rv_selected)
    EmptyViewRecyclerView rvSelected;
    @BindView(R.id.txt_selected)
    TextView txtSelected;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.ll_loder)
    LinearLayout llLoder;
    @BindView(R.id.img_next)
    ImageView imgNext;

    /**
     * Makes a smart banner with the configured unit id, adds it to the adMobView container and
     * requests an ad right away.
     */
    private void setupAdView() {
        // The adMobView container must be a RelativeLayout, or the cast below throws.
        View adContainer = findViewById(R.id.adMobView);
        adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(AppConfig.adsBanner);
        ((RelativeLayout) adContainer).addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the bound views up in it.
        setContentView(R.layout.nssmsmsw);
        ButterKnife.bind(this);
        setupViews();
    }

    /**
     * Runs once from onCreate, after the views are bound. The bound fields used here, such as
     * imgNext, rvSelected and txtSelected, are null before ButterKnife.bind.
     */
    private void setupViews() {
        setupAdView();
        // videoInfo is set only when extras are present. The crop path reads its width and height,
        // so callers must pass "videoInfo" in template mode.
        if (this.getIntent().getExtras() != null) {
            videoInfo = new Gson().fromJson(this.getIntent().getStringExtra("videoInfo"), VideoItem.class);
        }
        // The same instance is shared across screens, so picks made on an earlier visit are still
        // in its list here.
        selectionManager = DemoApplication.getInstance();
        requestManager = Glide.with(this);
        d.h.a.b_2 next = d.h.a.b_2.t(imgNext);
        next.v(0.8f);
        next.b(0L);
        next.a(0L);
        next.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                playButtonSound();
                // With nothing selected, only a toast is shown; neither the ad nor the crop
                // starts.
                if (selectionManager.getItems().size() == 0) {
                    showToast("Please Select Images");
                } else if (AppConfig.isPhotoVideo) {
                    // In photo mode, the next screen opens through the ad flow and no crop is
                    // done.
                    showAdThenFinish();
                } else {
                    // Fixed output path, so each crop overwrites the previous userimg.jpg. This
                    // folder is deleted on back.
                    String cropPath = AppStorage.getRootPath() + "/" + AppConfig.appFolder + "/" + AppConfig.projectName + "/userimg.jpg";
                    // Only the first selected item is cropped; its text field is used as the
                    // source file path.
                    Uri sourceUri = Uri.fromFile(new File(selectionManager.getItems().get(0).text));
                    outputUri = Uri.fromFile(new File(cropPath));
                    // Every UCrop colour option uses colorWhite: toolbar, root background, status
                    // bar and active controls.
                    UCrop.Options options = new UCrop.Options();
                    options.setToolbarColor(getResources().getColor(R.color.colorWhite));
                    options.setRootViewBackgroundColor(getResources().getColor(R.color.colorWhite));
                    options.setStatusBarColor(getResources().getColor(R.color.colorWhite));
                    // The crop box follows the video size. Width "720" and height "1280" give a
                    // 720:1280 (9:16) portrait frame. Non-numeric strings throw
                    // NumberFormatException.
                    options.withAspectRatio(Float.parseFloat(videoInfo.videoWidth), Float.parseFloat(videoInfo.videoHeight));
                    options.setToolbarTitle("Crop Image");
                    options.setActiveControlsWidgetColor(getResources().getColor(R.color.colorWhite));
                    // UCrop opens its own activity for a result. The outcome comes back to
                    // onActivityResult with UCrop.REQUEST_CROP.
                    UCrop.of(sourceUri, outputUri).withOptions(options).start(ImagePickerActivity.this);


                }
            }
        });
        rvSelected.setEmptyView(emptyView);
        rvPhoto.setEmptyView(llLoder);
        // The loader keeps GIFs when this key is missing, so false is passed explicitly to leave
        // .gif files out of the grid.
        Bundle param = new Bundle();
        param.putBoolean("SHOW_GIF", false);
        // MediaLoader calls back before load returns, so setupPhotoLists has already run, or the
        // empty toast has been shown, by the time the next line executes.
        MediaLoader.load(this, param, new MediaLoader.LoadCallback() {
            @Override
            public void onLoaded(List<Book> folders) {
                // The field list is cleared and refilled rather than reassigned, so the adapters
                // built in setupPhotoLists are given this same list object.
                ImagePickerActivity.this.folders.clear();
                ImagePickerActivity.this.folders.addAll(folders);
                // Runs on every load result and rebuilds both adapters each time.
                setupPhotoLists();
            }
        });
        selectedAdapter = new StickerAdapter(this);
        // Clicks in the strip act on the shared selection. The handler then refreshes the count
        // and redraws the grid against the updated list.
        selectedAdapter.setClickListener(new OnItemClickListener<Object>() {
            @Override
            public void onItemClick(View view, Object data) {
                playButtonSound();
                // Update the count of results, and notify the main recycler view photos have been updated.
                txtSelected.setText(String.valueOf(selectionManager.getItems().size()));
                photoAdapter.notifyDataSetChanged();

            }
        });
        // A horizontal list with no reversed order, so picks appear left to right in list order.
        rvSelected.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvSelected.setItemAnimator(new DefaultItemAnimator());
        rvSelected.setAdapter(selectedAdapter);
        // Shows the count carried over from any earlier visit, since the selection is shared.
        txtSelected.setText(String.valueOf(selectionManager.getItems().size()));
    }

    /**
     * Called from the scroll listener after a slow scroll step and when scrolling goes idle. It is
     * the only place in this class that resumes Glide requests.
     */
    private void loadImagesIfPermitted() {
        // Without permission, resumeRequests() is skipped.
        if (!PermissionHelper.isPermitted(this)) return;
        requestManager.resumeRequests();
    }

    /**
     * Called from the loader callback. With at least one folder, it builds the folder adapter and
     * the photo adapter over the same folders list, then attaches the scroll listener that
     * throttles Glide. With no folders, only a toast is shown and neither adapter is created.
     */
    private void setupPhotoLists() {
        if (folders.size() > 0) {
            // The first folder is shown by default before any is picked.
            txtDir.setText(folders.get(0).getSource());
            // Use a linear layout manager to setup the directories.
            directoryAdapter = new AlbumAdapter(this, folders, new OnPositionSelectedListener() {
                @Override
                public void onPositionSelected(int position) {
                    playButtonSound();
                    // Update the currently selected folder, update the adapters to show the correct photos,
                    // and hide the list of folders.
                    Glide.with(ImagePickerActivity.this).load(R.drawable.ic_down).into(icArrow);
                    // position indexes folders, the same list given to both adapters.
                    txtDir.setText(folders.get(position).getSource());
                    rvDirectory.setVisibility(View.GONE);
                    // currentAlbum picks which folder's photos photoAdapter shows.
                    photoAdapter.currentAlbum = position;
                    photoAdapter.notifyDataSetChanged();
                    rvPhoto.scrollToPosition(0);
                }
            });
            rvDirectory.setLayoutManager(new LinearLayoutManager(this));
            DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
            rvDirectory.setItemAnimator(itemAnimator);
            rvDirectory.setAdapter(directoryAdapter);
            directoryAdapter.notifyDataSetChanged();
            // The grid gets the shared Glide manager, so the pause and resume calls below govern
            // its thumbnail loads.
            photoAdapter = new PhotoAdapter(this, requestManager, folders);
            // Clicks in the grid act on the shared selection. The handler then refreshes the count
            // and the strip so both show the same list.
            photoAdapter.setOnItemClickListener(new OnItemClickListener<Object>() {
                @Override
                public void onItemClick(View view, Object data) {
                    playButtonSound();
                    // Update the count of results, and notify the selected list that photos have been updated.
                    txtSelected.setText(String.valueOf(selectionManager.getItems().size()));
                    selectedAdapter.notifyDataSetChanged();
                }
            });
            // Photos are laid out in a grid three columns wide.
            rvPhoto.setLayoutManager(new GridLayoutManager(this, 3));
            rvPhoto.setAdapter(photoAdapter);
            rvPhoto.setItemAnimator(new DefaultItemAnimator());
            photoAdapter.notifyDataSetChanged();
            // Example: a step with dy = 12 is not above scrollThreshold 30, so requests resume if
            // permission is granted. A step with dy = -45 pauses them until a slower step or the
            // idle state comes.
            rvPhoto.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Pause image loading while scrolling fast, resume otherwise.
                    // The check uses the absolute value, so fast scrolling in either direction
                    // counts.
                    if (Math.abs(dy) > scrollThreshold) {
                        requestManager.pauseRequests();
                        return;
                    }
                    loadImagesIfPermitted();
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // When scrolling stops, resumeRequests() is called again, subject to permission.
                        loadImagesIfPermitted();
                    }
                }
            });

        } else {
            // selectionManager is the DemoApplication instance, used here as the toast's Context.
            // The directory list and the grid get no adapters on this branch.
            Toast.makeText(selectionManager, "Show other view", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * In each ad branch, navigation to SlideshowMakerActivity and finish() happen only in the
     * close or dismiss callback, so the screen stays up while the ad shows.
     */
    private void showAdThenFinish() {
        // Google's interstitial is tried first, then Facebook's. If neither is ready, the next
        // screen opens at once.
        if (googleInterstitial.isLoaded()) {
            googleInterstitial.show();
            googleInterstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // Navigation happens inside the listener, not right after the ad is shown.
                    startActivity(new Intent(ImagePickerActivity.this, SlideshowMakerActivity.class));
                    finish();
                    // A new Google ad is requested after the close, so the interstitial can be
                    // shown again from a later screen.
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
                    // After dismissal, this screen finishes and a new Facebook ad is loaded for
                    // the next show.
                    startActivity(new Intent(ImagePickerActivity.this, SlideshowMakerActivity.class));
                    finish();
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
            // With no ad ready, the next screen opens at once and this screen finishes.
            startActivity(new Intent(this, SlideshowMakerActivity.class));
            finish();
        }
    }

    /**
     * Depth-first: a directory's children are deleted before the directory itself, since a
     * non-empty directory cannot be removed.
     */
    void deleteRecursively(File file) {
        if (file.isDirectory()) {
            for (File child : file.listFiles())
                deleteRecursively(child);
        }
        file.delete();
    }

    /**
     * The request code and result code are both checked, so results from other activities fall
     * through untouched.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful crop moves on. A cancelled crop leaves the user on this screen.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            UCrop.getOutput(data);
            // finish() removes this screen from the back stack, so back from the export screen
            // does not return here.
            startActivity(new Intent(this, VideoExportActivity2.class));
            finish();

        } else if (resultCode == UCrop.RESULT_ERROR) {
            // A crop error is only logged, and the user stays here.
            Log.d("HDECASW", "onActivityResult: ======" + UCrop.getError(data).getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        // The first back press closes an open folder list. Only a later press clears the selection
        // and leaves.
        if (rvDirectory.getVisibility() == View.VISIBLE) {
            rvDirectory.setVisibility(View.GONE);
        } else {
            // Clearing the shared list and deleting the app folder, including any userimg.jpg
            // crop, means leaving here discards all picks.
            selectionManager.items.clear();
            String directoryPath = AppStorage.getRootPath()+"/"+AppConfig.appFolder+"/"+AppConfig.projectName;
            File dirTop = new File(directoryPath);
            deleteRecursively(dirTop);
            // With the folder list hidden, the default back behaviour runs and finishes the
            // activity.
            super.onBackPressed();
        }
    }

    /**
     * resume, pause and destroy are forwarded so the banner follows this activity's lifecycle.
     */
    @Override
    protected void onResume() {
        super.onResume();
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
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }
    /**
     * The ids here match the two views that ImagePickerActivity_ViewBinding wires to this method.
     */
    @OnClick({R.id.iv_back, R.id.ll_dire})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Routed through onBackPressed so the toolbar back button gets the same two-step
            // behaviour.
            case R.id.iv_back:
                playButtonSound();
                onBackPressed();
                break;
            // Toggles the folder list and flips the arrow icon to match its new state.
            case R.id.ll_dire:
                playButtonSound();
                // The arrow icon tracks the list: down when hidden, up when shown. Picking a
                // folder also resets it to down.
                if (rvDirectory.getVisibility() == View.VISIBLE) {
                    Glide.with(this).load(R.drawable.ic_down).into(icArrow);
                    rvDirectory.setVisibility(View.GONE);
                } else {
                    Glide.with(this).load(R.drawable.ic_arrow_up).into(icArrow);
                    rvDirectory.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
