package com.welvotec.demo;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.n;
import androidx.fragment.app.s;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.blize.statusmaker.lyricalvideomaker.R;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.e_2;
import com.google.android.gms.ads.f_2;
import com.welvotec.demo.video.CategoryVideosFragment;
import com.welvotec.demo.video.DownloadedVideosFragment;
import com.welvotec.demo.video.EventVideosFragment;
import com.welvotec.demo.lyrics.AppConfig;
import com.welvotec.demo.lyrics.LyricsPlaceholder;
import com.welvotec.demo.lyrics.SlowScrollViewPager;

import org.greenrobot.eventbus.c_2;

/**
 * Home screen: a three-page pager (0 downloaded, 1 categories, 2 event/templates) switched by
 * bottom icons, plus search and a banner ad.
 */
public class HomeActivity2 extends MainActivity{
    private HomePagerAdapter pagerAdapter;
    @BindView
    ImageView imgBack;
    @BindView
    ImageView imgPhotovideo;
    @BindView
    ImageView imgSearch;
    @BindView
    ImageView icBack;
    @BindView
    EditText etSearch;
    @BindView
    TextView txtTitle;
    @BindView
    Toolbar toolbar;
    @BindView
    SlowScrollViewPager videoPager;
    @BindView
    View view;
    @BindView
    ImageView bt;
    @BindView
    ImageView favorites;
    @BindView
    ImageView favoritesSelect;
    @BindView
    LottieAnimationView favAnim;
    @BindView
    ImageView homeall;
    @BindView
    ImageView homeSelect;
    @BindView
    LottieAnimationView homeAnim;
    @BindView
    ImageView templates;
    @BindView
    ImageView templatesSelect;
    @BindView
    LottieAnimationView tempAnim;
    private f_2 adView;
    private DemoApplication templateManager;

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * The layout must contain R.id.adMobView as a RelativeLayout, or the cast below fails.
     */
    private void setupAds() {
        View adContainerView = findViewById(R.id.adMobView);
        // Create an AdView and set the ad unit ID on it.
        adView = new f_2(this);
        adView.setAdSize(e_2.g);
        adView.setAdUnitId(AppConfig.u);
        ((RelativeLayout) adContainerView).addView(adView);

        // Create an AdRequest and load the AdView with the ad request.
        d_2 adRequest = new d_2.a_2().d();

        // Start loading the ad in the background.
        adView.b(adRequest);
    }


    /**
     * Must run after ButterKnife binding, since it uses etSearch and videoPager.
     */
    private void setupViews() {
        templateManager = DemoApplication.getInstance();
        setupAds();
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; any other action returns false so default
                // handling still applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchKey = etSearch.getText().toString().trim();
                    // Blank or whitespace-only input opens nothing, yet the search action is still
                    // consumed.
                    if (!searchKey.isEmpty()) {
                        hideKeyboard(HomeActivity2.this, etSearch);
                        Intent intent = new Intent(HomeActivity2.this, VideoSearchActivity.class);
                        intent.putExtra(AppConfig.A, searchKey);
                        startActivity(intent);
                        // Cleared after the launch so the box is empty on return.
                        etSearch.setText("");
                    }
                    return true;
                }
                return false;
            }
        });




        pagerAdapter = new HomePagerAdapter(getSupportFragmentManager());
        videoPager.setAdapter(pagerAdapter);
        // Opens on the categories page, index 1, the same page the home tab selects.
        videoPager.setCurrentItem(1);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content view first, then binding, then setup; setupViews reads bound fields.
        setContentView(R.layout.reuweuejs);
        ButterKnife.a(this);
        setupViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks cover an activity whose setupAds never ran.
        if (adView != null) {
            adView.a();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adView != null) {
            adView.c();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) {
            adView.d();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
            case R.id.ic_back:
                beforeLeavingScreen();
                onBackPressed();
                break;
            case R.id.img_photovideo:
                beforeLeavingScreen();
                // The picker starts from an empty selection.
                templateManager.items.clear();
                AppConfig.a = true;
                startActivity(new Intent(HomeActivity2.this, ImagePickerActivity.class));
                break;
            case R.id.templates:
                etSearch.setVisibility(View.GONE);
                txtTitle.setVisibility(View.VISIBLE);
                txtTitle.setText("My Template");
                videoPager.setCurrentItem(2);
                c_2.c().k(new LyricsPlaceholder());
                favorites.setVisibility(View.VISIBLE);
                favoritesSelect.setVisibility(View.INVISIBLE);
                favAnim.setVisibility(View.INVISIBLE);
                homeall.setVisibility(View.VISIBLE);
                homeAnim.setVisibility(View.INVISIBLE);
                homeSelect.setVisibility(View.INVISIBLE);
                templates.setVisibility(View.INVISIBLE);
                templatesSelect.setVisibility(View.VISIBLE);
                tempAnim.setVisibility(View.VISIBLE);
                tempAnim.t();
                break;

            case R.id.favorites:
                etSearch.setVisibility(View.GONE);
                txtTitle.setVisibility(View.VISIBLE);
                txtTitle.setText("My Favorite");
                videoPager.setCurrentItem(0);
                templates.setVisibility(View.VISIBLE);
                tempAnim.setVisibility(View.INVISIBLE);
                templatesSelect.setVisibility(View.INVISIBLE);
                homeall.setVisibility(View.VISIBLE);
                homeAnim.setVisibility(View.INVISIBLE);
                homeSelect.setVisibility(View.INVISIBLE);
                favorites.setVisibility(View.INVISIBLE);
                favoritesSelect.setVisibility(View.VISIBLE);
                favAnim.setVisibility(View.VISIBLE);
                favAnim.t();
                break;
            // Home swaps the title for the search box; the other two tabs do the reverse.
            case R.id.homeall:
                txtTitle.setVisibility(View.GONE);
                etSearch.setVisibility(View.VISIBLE);
                videoPager.setCurrentItem(1);
                templates.setVisibility(View.VISIBLE);
                templatesSelect.setVisibility(View.INVISIBLE);
                tempAnim.setVisibility(View.INVISIBLE);
                favorites.setVisibility(View.VISIBLE);
                favoritesSelect.setVisibility(View.INVISIBLE);
                favAnim.setVisibility(View.INVISIBLE);
                homeall.setVisibility(View.INVISIBLE);
                homeSelect.setVisibility(View.VISIBLE);
                homeAnim.setVisibility(View.VISIBLE);
                homeAnim.t();
                break;
        }
    }


    /**
     * A fixed set of three pages; the tab handlers rely on positions 0, 1 and 2.
     */
    private class HomePagerAdapter extends s {

        public HomePagerAdapter(n fm) {
            super(fm);
        }

        @Override
        public int e() {
            return 3;
        }

        @Override
        public int f(Object object) {
            // POSITION_NONE: pages are recreated whenever the data set changes
            return -2;
        }

        /**
         * A new fragment is built on each call; any position outside 0..2 falls back to the
         * categories page.
         */
        @Override
        public Fragment v(int position) {
            switch (position) {
                case 0:
                    return new DownloadedVideosFragment();
                case 1:
                    return new CategoryVideosFragment();
                case 2:
                    return new EventVideosFragment();
                default:
                    return new CategoryVideosFragment();
            }
        }

    }

}
