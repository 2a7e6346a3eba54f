/*
 * Shows one favorited video: the JSON in the "videoInfo" extra is parsed into a VideoItem, its
 * preview is set up and started in the player with its thumbnail, and the heart icon shows whether
 * the repository holds it as a favorite. Tapping the icon flips that stored state. Tapping the
 * add-pictures area copies the video's title, project name and size into AppConfig's static
 * fields, then opens ImagePickerActivity with the same JSON. onCreate binds the views before
 * initPlayer runs, because initPlayer writes to them, and pausing releases every player.
 */
package com.welvotec.demo;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayerStandard;
import cn.jzvd.JZVideoPlayer;

import com.blize.statusmaker.lyricalvideomaker.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.bumptech.glide.Glide;
import com.welvotec.demo.response.video.VideoItem;
import com.welvotec.demo.lyrics.AppConfig;
import com.welvotec.demo.lyrics.LyricsRepository;

public class FavoriteDetailActivity extends MainActivity {

    @BindView(R.id.videoplayer)
    JZVideoPlayerStandard videoplayer;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_addpic)
    LinearLayout llAddpic;
    @BindView(R.id.img_isFav)
    ImageView imgIsFav;
    /**
     * Opened in initPlayer and used both for the first favorite check and for the toggle in
     * onViewClicked.
     */
    private LyricsRepository favoritesLoader;
    private VideoItem videoInfo;

    private void initPlayer() {

        initBannerAd();

        favoritesLoader = new LyricsRepository(FavoriteDetailActivity.this);
        favoritesLoader.open();
        // The player and the icon are set up only when the launching intent carried extras.
        if (getIntent().getExtras() != null) {
            String videoData = getIntent().getStringExtra("videoInfo");
            videoInfo = new com.google.gson.Gson().fromJson(videoData, VideoItem.class);
            txtTitle.setText("Favorite");
            Log.d("JTYVBND", "initView: ===============>>>" + new com.google.gson.Gson().toJson(videoInfo));
            // The preview and thumbnail URLs are AppConfig's base paths with the item's file names
            // appended.
            videoplayer.setUp(AppConfig.baseVideoPreview + videoInfo.previewVideo, 0, videoInfo.videoTitle);
            Glide.with(this).load(AppConfig.baseVideoThumb + videoInfo.thumbImage).into(videoplayer.thumbImageView);
            JZVideoPlayer.setVideoImageDisplayType(0);
            videoplayer.startVideo();
            // The icon's selected state mirrors the stored favorite flag for this video id.
            imgIsFav.setSelected(favoritesLoader.isFavorite(videoInfo.videoId));
        }

        d.h.a.b_2 effect = d.h.a.b_2.t(llAddpic);
        effect.v(0.8f);
        effect.b(0L);
        effect.a(0L);
        effect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The next screen reads these shared static fields, so they are filled in before
                // it is started.
                AppConfig.selectedVideoTitle = videoInfo.videoTitle;
                // The project name is the zip file name without its last extension, so "song.zip"
                // gives "song". lastIndexOf returns -1 when there is no dot, and substring(0, -1)
                // then throws.
                AppConfig.projectName = videoInfo.zipFile.substring(0, videoInfo.zipFile.lastIndexOf("."));
                Log.d("JTYVBND", "onClick: =================>>><<< " + AppConfig.selectedVideoTitle);
                Log.d("JTYVBND", "onClick: =================>>><<< " + AppConfig.projectName);
                AppConfig.videoWidth = videoInfo.videoWidth;
                AppConfig.videoHeight = videoInfo.videoHeight;
                AppConfig.isPhotoVideo = false;
                Intent intent = new Intent(FavoriteDetailActivity.this, ImagePickerActivity.class);
                intent.putExtra("videoInfo", new com.google.gson.Gson().toJson(videoInfo));
                startActivity(intent);
                // Finishing here keeps this screen out of the back stack once the picker opens.
                finish();
            }
        });
    }

    private void initBannerAd() {
        bannerAd = new AdView(this, getResources().getString(R.string.fb_bannerAds_id), AdSize.BANNER_HEIGHT_90);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(bannerAd);
        bannerAd.loadAd();
    }

    @OnClick({R.id.iv_back, R.id.img_isFav})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.img_isFav:
                // Writes the inverse of the current stored flag, then reads it back so the icon
                // shows what the repository actually holds.
                favoritesLoader.setFavorite(videoInfo, !favoritesLoader.isFavorite(videoInfo.videoId));
                imgIsFav.setSelected(favoritesLoader.isFavorite(videoInfo.videoId));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // When JZVideoPlayer.backPress() returns true, the back press ends here and the activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hhjtjtkfff);

        ButterKnife.bind(this);
        initPlayer();
    }

    /**
     * Created in initBannerAd and released in onDestroy.
     */
    private AdView bannerAd;

    protected void onDestroy() {
        super.onDestroy();
        if (bannerAd != null) {
            bannerAd.destroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and frees any JZVideoPlayer playback when the screen leaves the foreground.
        JZVideoPlayer.releaseAllVideos();
    }
}
