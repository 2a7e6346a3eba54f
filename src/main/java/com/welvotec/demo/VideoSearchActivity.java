/*
 * Shows a two-column grid of videos that match a search query, fetched page by page from a remote
 * search service. The query comes from the launching intent or from the keyboard's search key.
 * searchVideos loads the page in currentPage and replaces the list, while the scroll listener
 * appends later pages as the user reaches the end. Requests run through RxJava on an IO thread,
 * with results delivered on the main thread, and each subscription goes into one
 * CompositeDisposable that onDestroy disposes. The loading flag, currentPage and totalPages are
 * shared by the scroll listener and the search path, so callers reset currentPage to 1 before a
 * fresh search.
 */
package com.welvotec.demo;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blize.statusmaker.lyricalvideomaker.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welvotec.demo.api.ApiClient2;
import com.welvotec.demo.api.ApiService;
import com.welvotec.demo.callbacks.SelectableMarker;
import com.welvotec.demo.picker.VideoListAdapter;
import com.welvotec.demo.response.video.VideoItem;
import com.welvotec.demo.response.video.VideoListResponse;
import com.welvotec.demo.lyrics.AppConfig;
import com.welvotec.demo.lyrics.LyricsRepository;

import d.h.a.b_2;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Videos Search Page
 */

public class VideoSearchActivity extends MainActivity {

    /**
     * ButterKnife.bind in onCreate injects these views, so none of them may be used before that
     * call.
     */
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.img_cancel)
    ImageView imgCancel;
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    @BindView(R.id.rl_view)
    RelativeLayout rlView;
    @BindView(R.id.img_Error)
    ImageView imgError;
    @BindView(R.id.txt_errorTitle)
    TextView txtErrorTitle;
    @BindView(R.id.txt_errorAction)
    TextView txtErrorAction;
    @BindView(R.id.ll_errorInfo)
    LinearLayout llErrorInfo;
    @BindView(R.id.fb_btn)
    FloatingActionButton fbBtn;
    @BindView(R.id.swipetorefresh)
    SwipeRefreshLayout swipetorefresh;
    @BindView(R.id.ll_loder)
    LinearLayout llLoder;
    /**
     * First visible adapter position in the first span. It carries over between scroll events and
     * stays unchanged when the layout manager reports no positions.
     */
    int firstVisiblePosition;
    private LyricsRepository sessionManager;
    private VideoListAdapter adapter;
    private AdView adView;
    private SelectableMarker clickCallback;
    //reference variables
    private List<VideoItem> videos = new ArrayList<>();
    /**
     * Holds the last query sent or the one read from the intent; while it is empty,
     * pull-to-refresh starts no request.
     */
    private String searchQuery = "";
    /**
     * True while a later-page request is in flight, so further scroll events cannot start a second
     * one.
     */
    private boolean loading = false;
    /**
     * currentPage is the page the next request asks for. totalPages is copied from the response's
     * totalCount and bounds paging; it stays 0 until a successful response arrives, and until then
     * no later page is requested.
     */
    private int currentPage = 1, totalPages;
    private ApiService searchService;
    /**
     * Collects every request subscription so onDestroy can dispose them all at once.
     */
    private CompositeDisposable disposables;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jkjddnee);
        // Binding has to come before setupComponents, which reads the bound views.
        ButterKnife.bind(this);
        //init components
        setupComponents();
    }

    //    To load the ad
    private void loadBannerAd() {
        // Creates a 50dp-high banner with the ad id from resources and attaches it to
        // banner_container before loading it.
        adView = new AdView(this, getResources().getString(R.string.fb_bannerAds_id), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer =  findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();
    }

    //init components
    private void setupComponents() {
        // The banner and the disposable container are created before the base-URL check, so both
        // exist in onDestroy even if the activity finishes early.
        loadBannerAd();

        disposables = new CompositeDisposable();//disposable object

        //add touch effect on the error action text
        b_2 bypScaleTouchListener = b_2.t(txtErrorAction);
        bypScaleTouchListener.v(0.8f);
        bypScaleTouchListener.b(0L);
        bypScaleTouchListener.a(0L);
        // Tapping the error action retries the search with the current query.
        bypScaleTouchListener.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshContent();
            }
        });
        //open local repository
        sessionManager = new LyricsRepository(VideoSearchActivity.this);
        sessionManager.open();

        //finish activity if app data is missing
        if (AppConfig.baseUrl == null) {
            finish();
            return;
        }

        //api service instance
        searchService = ApiClient2.getClient().create(ApiService.class);
        //setup refresh colors
        swipetorefresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimaryDark), getResources().getColor(R.color.colorPrimary));
        //callback passed to the adapter
        clickCallback = new SelectableMarker() {
        };
        //setup recyclerview
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // Two columns, scrolling vertically.
        rvVideo.setLayoutManager(layoutManager);
        //setup adapter
        adapter = new VideoListAdapter(videos, this,googleInterstitial,clickCallback,prefs,sessionManager,buttonSound);
        // With no item animator, notifyDataSetChanged redraws without animation; setHasFixedSize
        // tells the list that its own size does not depend on the adapter's contents.
        rvVideo.setItemAnimator(null);
        rvVideo.setHasFixedSize(true);
        rvVideo.setItemViewCacheSize(20);
        rvVideo.setDrawingCacheEnabled(true);
        rvVideo.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        rvVideo.setAdapter(adapter);

        //handle event (load more)
        rvVideo.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only the first span's position is used. Example: 6 children attached with the
                // first at position 4 gives 10, which shows the scroll-to-top button.
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int[] firstVisibleItemPositions = layoutManager.findFirstVisibleItemPositions(null);

                if (firstVisibleItemPositions != null && firstVisibleItemPositions.length>0) {
                    firstVisiblePosition = firstVisibleItemPositions[0];
                }

                if (visibleItemCount+firstVisiblePosition >= 10) {
                    fbBtn.show();
                } else {
                    fbBtn.hide();
                }

                // Fetches the next page only when idle, scrolled to the end of the loaded items,
                // and the page counter is below the last reported total.
                if (!loading && (visibleItemCount+firstVisiblePosition) >= totalItemCount && currentPage < totalPages) {

                    // Example: 20 items loaded and 8 visible from position 12 gives 20 >= 20; with
                    // currentPage 1 and totalPages 3, the request asks for page 2.
                    if (isConnected()) {
                        llLoder.setVisibility(View.VISIBLE);
                        // The counter and the flag are set before subscribing, so a scroll event
                        // arriving during the request cannot start it again.
                        currentPage++;
                        loading = true;
                        //search current query
                        searchService.getSearchResults(searchQuery, currentPage)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .subscribe(new Observer<VideoListResponse>() {
                                    // Runs on the main thread after onNext and clears the busy
                                    // state whether or not the response added any items.
                                    @Override
                                    public void onComplete() {
                                        swipetorefresh.setRefreshing(false);
                                        adapter.notifyDataSetChanged();
                                        //set flag
                                        loading = false;
                                        llLoder.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onNext(VideoListResponse response) {
                                        // Null or unsuccessful responses add nothing and leave
                                        // totalPages as it was.
                                        if (response != null) {
                                            if (response.status) {
                                                //track total pages
                                                totalPages = response.totalCount;
                                                //add items
                                                videos.addAll(response.data);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onSubscribe(Disposable disposable) {
                                        //add subscription to dispose later
                                        disposables.add(disposable);
                                    }

                                    // Clears the busy state so scrolling can start a request
                                    // again.
                                    @Override
                                    public void onError(Throwable e) {
                                        swipetorefresh.setRefreshing(false);
                                        loading = false;
                                        // The failed page is asked for again on the next scroll.
                                        currentPage--;
                                        llLoder.setVisibility(View.GONE);
                                        Log.e("HDECAZX", "onFailure: " + e.getMessage());
                                    }
                                });
                    } else {
                        // When offline, paging is left unchanged, so the same page is tried on a
                        // later scroll.
                        Toast.makeText(VideoSearchActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        //handle incoming intent
        if (getIntent().getExtras() != null) {
            //get the search query
            searchQuery = getIntent().getStringExtra(AppConfig.EXTRA_SEARCH_QUERY);
            // The cancel icon is shown here directly, because the text watcher is attached only
            // after this point.
            etSearch.setText(searchQuery);
            imgCancel.setVisibility(View.VISIBLE);
            //load items
            refreshContent();
        }

        //edittext text changed event
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The cancel icon follows whether the field has text; INVISIBLE keeps its layout
                // space.
                if (s.length() > 0) {
                    imgCancel.setVisibility(View.VISIBLE);
                } else {
                    imgCancel.setVisibility(View.INVISIBLE);
                }
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The query is trimmed, so whitespace-only input counts as empty.
                    searchQuery = etSearch.getText().toString().trim();
                    if (!searchQuery.isEmpty()) {
                        hideKeyboard(VideoSearchActivity.this, etSearch);
                        // Paging is reset so searchVideos asks for page 1 of the new query.
                        currentPage = 1;
                        searchVideos(searchQuery);
                    } else {
                        Toast.makeText(VideoSearchActivity.this, "Please enter search text", Toast.LENGTH_SHORT).show();
                    }
                    // Returning true consumes the search action, while any other action falls
                    // through to default handling.
                    return true;
                }
                return false;
            }
        });

        //scroll to top float button handler
        fbBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                rvVideo.smoothScrollToPosition(0);
            }
        });

        //refresh content event
        swipetorefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Each path that starts no request switches the spinner off itself, because the
                // swipe gesture has already turned it on.
                if (isConnected()) {
                    //refresh only if query is present
                    if (!searchQuery.isEmpty()) {
                        currentPage = 1;
                        searchVideos(searchQuery);
                    } else
                        swipetorefresh.setRefreshing(false);
                } else {
                    swipetorefresh.setRefreshing(false);
                    Toast.makeText(VideoSearchActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    //search query
    public void searchVideos(String searchQuery) {
        // Asks for the page in currentPage and, on success, replaces the whole list with its
        // items, so callers set currentPage first. When offline, only a toast is shown and the
        // spinner is left as it is.
        if (isConnected()) {
            //request
            this.searchQuery = searchQuery;
            //set refresh
            swipetorefresh.setRefreshing(true);
            // subscribeOn runs the network call on an IO thread, and observeOn delivers the
            // callbacks on the main thread, where the views below are changed.
            searchService.getSearchResults(searchQuery, currentPage)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .subscribe(new Observer<VideoListResponse>() {
                        @Override
                        public void onComplete() {
                            // If the list is empty on completion, the no-results panel replaces
                            // the grid; this also happens after an unsuccessful response when the
                            // list was already empty.
                            if (videos.size() > 0) {
                                rlView.setVisibility(View.VISIBLE);
                                llErrorInfo.setVisibility(View.GONE);
                                swipetorefresh.setRefreshing(false);
                                adapter.notifyDataSetChanged();
                            } else {
                                swipetorefresh.setRefreshing(false);
                                rlView.setVisibility(View.GONE);
                                llErrorInfo.setVisibility(View.VISIBLE);
                                Glide.with(VideoSearchActivity.this).load(R.drawable.ic_nosearch).into(imgError);
                                txtErrorTitle.setText("No Search Found");
                                txtErrorAction.setVisibility(View.GONE);

                            }
                        }

                        @Override
                        public void onNext(VideoListResponse response) {
                            if (response != null) {
                                // Clearing only on success keeps the old items when the service
                                // reports failure.
                                if (response.status) {
                                    //clear items
                                    videos.clear();
                                    //track total pages
                                    totalPages = response.totalCount;
                                    //add items
                                    videos.addAll(response.data);
                                }
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            //add subscription to dispose later
                            disposables.add(disposable);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Only the spinner is reset; the grid and the error panel keep their
                            // current state.
                            swipetorefresh.setRefreshing(false);
                            Log.e("HDECAZX", "onFailure: " + e.getMessage());
                        }
                    });
        } else
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * When online, shows the grid and searches with the stored query and currentPage. When
     * offline, shows the no-connection panel, whose Try Again action calls back here.
     */
    private void refreshContent() {
        if (isConnected()) {
            rlView.setVisibility(View.VISIBLE);
            llErrorInfo.setVisibility(View.GONE);
            searchVideos(searchQuery);
        } else {
            rlView.setVisibility(View.GONE);
            llErrorInfo.setVisibility(View.VISIBLE);
            Glide.with(VideoSearchActivity.this).load(R.drawable.ic_no_int).into(imgError);
            txtErrorTitle.setText("No Internet Connection");
            txtErrorAction.setText("Try Again");
            txtErrorAction.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Back and cancel share one handler registered through ButterKnife. Emptying the field also
     * fires the text watcher, which hides the icon too.
     */
    @OnClick({R.id.img_back, R.id.img_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.img_cancel:
                etSearch.setText("");
                imgCancel.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    //lifecycle events
    @Override
    protected void onResume() {
        super.onResume();
    }

    //destroy everything
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The banner is released here along with the activity.
        if(adView != null){
            adView.destroy();
        }
        //dispose the data
        if (!disposables.isDisposed())
            disposables.dispose();
    }
}
