/*
 * Hosts the home screen: a three-page pager of downloaded, category and event video fragments that
 * opens on the middle page, a banner ad, a search box and a bottom bar of three tabs. A query
 * submitted from the keyboard or the search icon opens VideoSearchActivity with the trimmed text,
 * then clears the box. Each tab click moves the pager and swaps which of that tab's plain icon,
 * selected icon and animation are visible. The search box appears only on the home tab, and a
 * title appears on the others.
 */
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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.blize.statusmaker.lyricalvideomaker.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.welvotec.demo.video.CategoryVideosFragment;
import com.welvotec.demo.video.DownloadedVideosFragment;
import com.welvotec.demo.video.EventVideosFragment;
import com.welvotec.demo.lyrics.AppConfig;
import com.welvotec.demo.lyrics.LyricsPlaceholder;
import com.welvotec.demo.lyrics.SlowScrollViewPager;

import org.greenrobot.eventbus.EventBus;

public class HomeActivity2 extends MainActivity{
    private HomePagerAdapter pagerAdapter;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_photovideo)
    ImageView imgPhotovideo;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.ic_back)
    ImageView icBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.videoPager)
    SlowScrollViewPager videoPager;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.bt)
    ImageView bt;
    @BindView(R.id.favorites)
    ImageView favorites;
    @BindView(R.id.favorites_select)
    ImageView favoritesSelect;
    @BindView(R.id.fav_anim)
    LottieAnimationView favAnim;
    @BindView(R.id.homeall)
    ImageView homeall;
    @BindView(R.id.home_select)
    ImageView homeSelect;
    @BindView(R.id.home_anim)
    LottieAnimationView homeAnim;
    @BindView(R.id.templates)
    ImageView templates;
    @BindView(R.id.templates_select)
    ImageView templatesSelect;
    @BindView(R.id.temp_anim)
    LottieAnimationView tempAnim;
    private AdView adView;
    /**
     * The application singleton, fetched in setupViews; its items list is emptied before a photo
     * video starts.
     */
    private DemoApplication templateManager;

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * The view with id adMobView must be a RelativeLayout for the cast below to succeed. The ad is
     * kept in adView so the lifecycle methods can pause, resume and destroy it.
     */
    private void setupAds() {
        View adContainerView = findViewById(R.id.adMobView);
        // Create an AdView and set the ad unit ID on it.
        adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(AppConfig.adsBanner);
        ((RelativeLayout) adContainerView).addView(adView);

        // Create an AdRequest and load the AdView with the ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }


    private void setupViews() {
        templateManager = DemoApplication.getInstance();
        setupAds();
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled, and returning false leaves every other action
                // to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchKey = etSearch.getText().toString().trim();
                    // A blank or all-space entry trims to empty and is ignored, yet the action is
                    // still consumed by returning true.
                    if (!searchKey.isEmpty()) {
                        hideKeyboard(HomeActivity2.this, etSearch);
                        Intent intent = new Intent(HomeActivity2.this, VideoSearchActivity.class);
                        intent.putExtra(AppConfig.EXTRA_SEARCH_QUERY, searchKey);
                        startActivity(intent);
                        // The box is cleared only after the search screen has been started.
                        etSearch.setText("");
                    }
                    return true;
                }
                return false;
            }
        });




        pagerAdapter = new HomePagerAdapter(getSupportFragmentManager());
        videoPager.setAdapter(pagerAdapter);
        // Page 1 is CategoryVideosFragment, so the home tab is the one shown first.
        videoPager.setCurrentItem(1);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reuweuejs);
        ButterKnife.bind(this);
        // setupViews runs after bind because it uses the bound etSearch and videoPager.
        setupViews();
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
        // Ad loading is paused and resumed with the activity, and the null checks cover an ad view
        // that was never created.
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

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Each tab case sets all nine tab views explicitly, so the result does not depend on which tab
     * was selected before.
     */
    @OnClick({R.id.img_back, R.id.img_photovideo, R.id.img_search, R.id.ic_back, R.id.favorites, R.id.homeall, R.id.templates})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
            case R.id.ic_back:
                // Both back icons play the click sound before the normal back handling.
                playButtonSound();
                onBackPressed();
                break;
            case R.id.img_photovideo:
                playButtonSound();
                // The shared list is emptied so the photo flow starts with no items left from an
                // earlier pick.
                templateManager.items.clear();
                // Marks the next flow as a photo video; the favorite screen sets the same flag to
                // false before opening the picker.
                AppConfig.isPhotoVideo = true;
                startActivity(new Intent(HomeActivity2.this, ImagePickerActivity.class));
                break;
            case R.id.img_search:
                // The same search as the keyboard's search action.
                etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
                break;
            case R.id.templates:
                etSearch.setVisibility(View.GONE);
                txtTitle.setVisibility(View.VISIBLE);
                txtTitle.setText("My Template");
                // Page 2 is EventVideosFragment.
                videoPager.setCurrentItem(2);
                // Posts a LyricsPlaceholder on the default EventBus for any subscriber; the tab
                // switch does not wait for it.
                EventBus.getDefault().post(new LyricsPlaceholder());
                favorites.setVisibility(View.VISIBLE);
                favoritesSelect.setVisibility(View.INVISIBLE);
                favAnim.setVisibility(View.INVISIBLE);
                homeall.setVisibility(View.VISIBLE);
                homeAnim.setVisibility(View.INVISIBLE);
                homeSelect.setVisibility(View.INVISIBLE);
                templates.setVisibility(View.INVISIBLE);
                templatesSelect.setVisibility(View.VISIBLE);
                tempAnim.setVisibility(View.VISIBLE);
                tempAnim.playAnimation();
                break;

            case R.id.favorites:
                etSearch.setVisibility(View.GONE);
                txtTitle.setVisibility(View.VISIBLE);
                txtTitle.setText("My Favorite");
                // Page 0 is DownloadedVideosFragment, and unlike the templates tab, no event is
                // posted.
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
                favAnim.playAnimation();
                break;
            case R.id.homeall:
                // Home is the only tab that hides the title and shows the search box.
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
                homeAnim.playAnimation();
                break;
        }
    }


    private class HomePagerAdapter extends FragmentPagerAdapter {

        public HomePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The count is fixed at three, so getItem is asked only for positions 0 to 2 and its
            // default branch is a fallback.
            return 3;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE: pages are recreated whenever the data set changes
            return POSITION_NONE;
        }

        @Override
        public Fragment getItem(int position) {
            // Maps each position to a new page fragment: 0 for downloaded videos, 1 for
            // categories, 2 for events.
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
