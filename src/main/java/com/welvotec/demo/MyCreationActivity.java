/*
 * Lists the files of a creations folder under the app's storage root, in descending order of path
 * string. onCreate binds the views. initUi then attaches an adapter over creationPaths and starts
 * LoadCreationsTask, which lists the folder in the background. The task refills that same list and
 * switches between the data view and the error view. The banner is paused, resumed and destroyed
 * along with the activity.
 */
package com.welvotec.demo;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blize.statusmaker.lyricalvideomaker.R;
import com.welvotec.demo.lyrical.AppStorage;
import com.welvotec.demo.lyrics.AppConfig;
import com.welvotec.demo.picker.VideoListAdapter2;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MyCreationActivity extends MainActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_mycreation)
    RecyclerView rvMycreation;
    @BindView(R.id.rl_data)
    public RelativeLayout rlData;
    @BindView(R.id.img_Error)
    ImageView imgError;
    @BindView(R.id.ll_errorInfo)
    public LinearLayout llErrorInfo;
    private com.google.android.gms.ads.AdView adView;
    /**
     * The adapter holds this exact instance, so it must be changed in place and never reassigned.
     */
    public ArrayList<String> creationPaths = new ArrayList<>();
    private VideoListAdapter2 creationAdapter;

    private void initUi() {
        initAdMob();
        txtTitle.setText("My Creation");
        showLoadingDialog();
        // The interstitials, button sound and prefs passed here are fields inherited from
        // MainActivity.
        creationAdapter = new VideoListAdapter2(
                MyCreationActivity.this,
                creationPaths,
                googleInterstitial,
                fbInterstitial,
                buttonSound,
                prefs
        );

        // false means the list is not reversed.
        rvMycreation.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvMycreation.setHasFixedSize(true);
        rvMycreation.setAdapter(creationAdapter);
        creationAdapter.notifyDataSetChanged();
        // Started after the adapter is attached, so onPostExecute has an adapter to notify.
        new LoadCreationsTask().execute();
    }

    /**
     * The adMobView container must be a RelativeLayout, or the cast throws.
     */
    private void initAdMob() {
        View adContainer = findViewById(R.id.adMobView);
        adView = new com.google.android.gms.ads.AdView(this);
        adView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
        adView.setAdUnitId(AppConfig.adsBanner);
        ((RelativeLayout) adContainer).addView(adView);

        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fhjhjfh);
        // Views must be bound before initUi uses txtTitle and rvMycreation.
        ButterKnife.bind(this);
        initUi();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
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
    protected void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        playButtonSound();
        onBackPressed();
    }

    private class LoadCreationsTask extends AsyncTask<Void, Void, List<String>> {
        @Override
        protected void onPreExecute() {
            // loadingDialog is the inherited field; onPostExecute dismisses it.
            loadingDialog.show();
        }

        @Override
        protected List<String> doInBackground(Void... voids) {
            List<String> creationList = new ArrayList<>();
            // The folder path is the storage root, a slash and the folder_name_two string
            // resource.
            String directoryPath = AppStorage.getRootPath() + "/" + getResources().getString(R.string.folder_name_two);
            File directory = new File(directoryPath);
            // A missing folder, or a null from listFiles, leaves the list empty, and the error
            // view is shown.
            if (directory.exists()) {
                File[] files = directory.listFiles();
                if (files != null) {
                    // listFiles returns subdirectories as well as files, and every entry is added.
                    for (File file : files) {
                        creationList.add(file.getAbsolutePath());
                    }
                }
            }
            return creationList;
        }

        @Override
        protected void onPostExecute(List<String> creations) {
            super.onPostExecute(creations);
            loadingDialog.dismiss();
            // Sorting and then reversing gives descending string order, e.g. a.mp4, c.mp4, b.mp4
            // becomes c.mp4, b.mp4, a.mp4.
            Collections.sort(creations);
            Collections.reverse(creations);
            // Clearing and refilling keeps the list instance the adapter holds, so notifyDataSetChanged
            // sees the new entries.
            creationPaths.clear();
            creationPaths.addAll(creations);
            creationAdapter.notifyDataSetChanged();
            // Exactly one of the data layout and the error info is visible after each load.
            if (creationPaths.size() > 0) {
                llErrorInfo.setVisibility(View.GONE);
                rlData.setVisibility(View.VISIBLE);
            } else {
                rlData.setVisibility(View.GONE);
                llErrorInfo.setVisibility(View.VISIBLE);
            }
        }
    }
}
