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
import cn.jzvd.f_2;

import com.blize.statusmaker.lyricalvideomaker.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.welvotec.demo.response.video.VideoItem;
import com.welvotec.demo.lyrics.AppConfig;
import com.welvotec.demo.lyrics.LyricsRepository;

/**
 * Plays a favorite's preview and hands its title and zip name to ImagePickerActivity.
 */
public class FavoriteDetailActivity extends MainActivity {

    @BindView
    JZVideoPlayerStandard videoplayer;
    @BindView
    ImageView ivBack;
    @BindView
    TextView txtTitle;
    @BindView
    Toolbar toolbar;
    @BindView
    LinearLayout llAddpic;
    @BindView
    ImageView imgIsFav;
    private LyricsRepository favoritesLoader;
    private VideoItem videoInfo;

    /**
     * Runs after binding; the "videoInfo" extra is a JSON string turned into a VideoItem.
     */
    private void initPlayer() {

        initBannerAd();

        favoritesLoader = new LyricsRepository(FavoriteDetailActivity.this);
        favoritesLoader.open();
        // Without extras nothing is played and videoInfo stays null.
        if (getIntent().getExtras() != null) {
            String videoData = getIntent().getStringExtra("videoInfo");
            videoInfo = new d.f.c.e_2().i(videoData, VideoItem.class);
            txtTitle.setText("Favorite");
            Log.d("JTYVBND", "initView: ===============>>>" + new d.f.c.e_2().r(videoInfo));
            videoplayer.K(AppConfig.j + videoInfo.previewVideo, 0, videoInfo.videoTitle);
            d.a.a.i_2.x(this).u(AppConfig.k + videoInfo.thumbImage).p(videoplayer.j0);
            f_2.setVideoImageDisplayType(0);
            videoplayer.S();
        }

        d.h.a.b_2 effect = d.h.a.b_2.t(llAddpic);
        effect.v(0.8f);
        effect.b(0L);
        effect.a(0L);
        effect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppConfig.b = videoInfo.videoTitle;
                // Drops the last extension: "song.zip" becomes "song", and "a.b.zip" becomes
                // "a.b".
                AppConfig.c = videoInfo.zipFile.substring(0, videoInfo.zipFile.lastIndexOf("."));
                Log.d("JTYVBND", "onClick: =================>>><<< " + AppConfig.b);
                Log.d("JTYVBND", "onClick: =================>>><<< " + AppConfig.c);
                Intent intent = new Intent(FavoriteDetailActivity.this, ImagePickerActivity.class);
                startActivity(intent);
                // Finishing here means back from the picker does not return to this screen.
                finish();
            }
        });
    }

    /**
     * The layout must contain R.id.banner_container as a LinearLayout.
     */
    private void initBannerAd() {
        bannerAd = new AdView(this, getResources().getString(R.string.fb_bannerAds_id), AdSize.BANNER_HEIGHT_90);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(bannerAd);
        bannerAd.loadAd();
    }

    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // When f_2.b() returns true, the back press ends here and the activity stays open.
        if (f_2.b()) {
            return;
        }
        super.onBackPressed();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hhjtjtkfff);

        ButterKnife.a(this);
        initPlayer();
    }

    /**
     * Set in initBannerAd; the null check in onDestroy covers a failure before that.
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
        f_2.F();
    }
}
