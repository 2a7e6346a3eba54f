/*
 * Shows a horizontal row of categories above a two-column grid of videos fetched from a remote
 * service, and loads further pages as the user scrolls. onViewCreated calls setupViews, which
 * wires the lists, buttons and swipe-to-refresh and then calls updateContentVisibility. That
 * method shows either an offline panel or calls loadPreviewVideos, which fetches the categories,
 * marks the first one as selected and passes its id to loadVideos. loadVideos replaces the grid
 * with one page of that category, and the scroll listener appends later pages. The category click,
 * refresh and scroll paths share page, totalPages, categoryId and isLoading, and every request
 * joins one CompositeDisposable that is disposed with the view.
 */
package com.welvotec.demo.video;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blize.statusmaker.lyricalvideomaker.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welvotec.demo.MenuFragment;
import com.welvotec.demo.api.ApiClient2;
import com.welvotec.demo.api.ApiService;
import com.welvotec.demo.callbacks.OnTextSelectedListener;
import com.welvotec.demo.callbacks.SelectableMarker;
import com.welvotec.demo.lyrics.AppConfig;
import com.welvotec.demo.lyrics.LyricsRepository;
import com.welvotec.demo.response.category.Category;
import com.welvotec.demo.response.category.CategoryResponse;
import com.welvotec.demo.response.video.VideoItem;
import com.welvotec.demo.response.video.VideoListResponse;
import com.welvotec.demo.picker.CategoryAdapter;
import com.welvotec.demo.picker.VideoListAdapter;

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses prefs, interstitialAd, buttonSound, playButtonSound and isConnected inherited from
 * MenuFragment.
 */
public class CategoryVideosFragment extends MenuFragment {

    /**
     * These views are filled by ButterKnife.bind in onCreateView through
     * CategoryVideosFragment_ViewBinding, and unbind in onDestroyView sets them to null again.
     */
    @BindView(R.id.rv_cate)
    RecyclerView rvCate;
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    @BindView(R.id.ll_preview)
    LinearLayout llPreview;
    @BindView(R.id.swipetorefresh)
    SwipeRefreshLayout swipetorefresh;
    @BindView(R.id.ll_loder)
    LinearLayout llLoder;
    @BindView(R.id.fb_btn)
    FloatingActionButton fbBtn;
    @BindView(R.id.ll_data)
    LinearLayout llData;
    @BindView(R.id.txt_errorAction)
    TextView txtErrorAction;
    @BindView(R.id.ll_errorInfo)
    LinearLayout llErrorInfo;

    private ApiService apiService;
    private CompositeDisposable disposables;
    private CategoryAdapter categoryAdapter;
    private VideoListAdapter videoAdapter;
    private LyricsRepository dbHelper;
    /**
     * Both lists are filled in place by the network callbacks and are passed to the adapters when
     * those are built in setupViews.
     */
    private List<Category> categories = new ArrayList<>();
    private List<VideoItem> videos = new ArrayList<>();
    private SelectableMarker listener;
    /**
     * True only while a next-page request started by the scroll listener is running. loadVideos
     * neither reads nor sets it.
     */
    private boolean isLoading = false;

    /**
     * page is the 1-based page last requested, and totalPages is copied from each response's
     * totalCount. For example, page 3 with totalPages 3 stops the scroll listener from asking for
     * more.
     */
    private int page = 1, totalPages;
    private Unbinder unbinder;
    /**
     * Set by loadVideos and reused by the next-page request and by swipe refresh. It is null until
     * loadVideos first runs.
     */
    private String categoryId;
    int firstVisiblePosition;

    /**
     * Must run after ButterKnife has bound the views, which is why onViewCreated calls it. The
     * disposable container and the database helper are created before the base-URL check, so
     * onDestroyView still finds a container to dispose after the early return.
     */
    private void setupViews() {
        disposables = new CompositeDisposable();
        dbHelper = new LyricsRepository(getActivity());
        dbHelper.open();

        // The retry listener is set on mtAnim, which wraps txtErrorAction. A tap plays the button
        // sound and runs the connectivity check and first load again.
        d.h.a.b_2 mtAnim = d.h.a.b_2.t(txtErrorAction);
        mtAnim.v(0.8f);
        mtAnim.b(0L);
        mtAnim.a(0L);
        mtAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playButtonSound();
                updateContentVisibility();
            }
        });

        // Without a base URL the hosting activity is finished, and no API client, adapter or
        // listener is set up.
        if (AppConfig.baseUrl == null) {
            getActivity().finish();
            return;
        }

        apiService = ApiClient2.getClient().create(ApiService.class);

        fbBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playButtonSound();
                rvVideo.smoothScrollToPosition(0);
            }
        });


        // This anonymous SelectableMarker overrides nothing and is handed to the video adapter.
        listener = new SelectableMarker() {
        };

        // A category tap resets to page 1, jumps to the top and reloads using the tapped text as
        // the category id. The spinner it turns on is turned off by the loadVideos callbacks.
        categoryAdapter = new CategoryAdapter(categories, getActivity(), new OnTextSelectedListener() {
            @Override
            public void onTextSelected(String text) {
                playButtonSound();
                swipetorefresh.setRefreshing(true);
                page = 1;
                rvVideo.scrollToPosition(0);
                loadVideos(text);
            }
        }, prefs);
        rvCate.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvCate.setAdapter(new ScaleInAnimationAdapter(categoryAdapter));

        // A staggered grid with two columns reports one first-visible position per column, which
        // is why the scroll listener reads an array.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvVideo.setLayoutManager(layoutManager);
        videoAdapter = new VideoListAdapter(videos, getActivity(), interstitialAd, listener, prefs, dbHelper, buttonSound);
        // Turning off the item animator lets notifyDataSetChanged redraw the grid without change
        // animations after each page.
        rvVideo.setItemAnimator(null);
        rvVideo.setHasFixedSize(true);
        rvVideo.setItemViewCacheSize(20);
        rvVideo.setDrawingCacheEnabled(true);
        rvVideo.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        rvVideo.setAdapter(videoAdapter);



        rvVideo.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


                // visibleItemCount counts the child views laid out now, and totalItemCount counts
                // all adapter items.
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                // Only the first element is used. A null or empty array keeps the previous
                // firstVisiblePosition.
                int[] firstVisibleItemPositions = layoutManager.findFirstVisibleItemPositions(null);
                if (firstVisibleItemPositions != null && firstVisibleItemPositions.length > 0) {
                    firstVisiblePosition = firstVisibleItemPositions[0];
                }
                // Example: visibleItemCount 4 and firstVisiblePosition 6 give 10, which meets the
                // threshold below.
                if (visibleItemCount + firstVisiblePosition >= 10) {
                    fbBtn.show();
                } else {
                    fbBtn.hide();
                }

                // Load the next page once the end of the list is reached
                if (!isLoading) {
                    // For example, 4 visible views starting at position 16 with 20 items gives 20
                    // >= 20. A next page is then requested if page is still below totalPages.
                    if ((visibleItemCount + firstVisiblePosition) >= totalItemCount) {
                        if (page < totalPages) {

                            if (isConnected()) {
                                llLoder.setVisibility(View.VISIBLE);
                                // page is raised and isLoading is set before the request starts,
                                // so scroll callbacks that arrive before it finishes don't start a
                                // second request.
                                page += 1;
                                isLoading = true;
                                // Asks for the next page of the category loadVideos last fetched.
                                // The network call runs on the io scheduler and the callbacks run
                                // on the main thread, so they can touch the views.
                                apiService.getVideos(categoryId, page)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribeOn(Schedulers.io())
                                        .unsubscribeOn(Schedulers.io())
                                        .subscribe(new Observer<VideoListResponse>() {
                                            @Override
                                            public void onComplete() {
                                                // Runs once after onNext, so the adapter is told
                                                // about the appended items in one notification, and
                                                // the flag and loader are then reset.
                                                swipetorefresh.setRefreshing(false);
                                                videoAdapter.notifyDataSetChanged();
                                                isLoading = false;
                                                llLoder.setVisibility(View.GONE);
                                            }

                                            @Override
                                            public void onNext(VideoListResponse homeResponse) {
                                                if (homeResponse != null && homeResponse.status) {
                                                    // Appends the page, where loadVideos replaces the
                                                    // list. An answer whose status is false adds
                                                    // nothing, but page stays raised because only
                                                    // onError steps it back.
                                                    totalPages = homeResponse.totalCount;
                                                    videos.addAll(homeResponse.data);
                                                }
                                            }

                                            @Override
                                            public void onSubscribe(Disposable d) {
                                                disposables.add(d);
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                swipetorefresh.setRefreshing(false);
                                                // The failed page is asked for again on the next scroll.
                                                page -= 1;
                                                isLoading = false;
                                                llLoder.setVisibility(View.GONE);
                                                Log.e("JHRTYND", "onFailure: " + e.getMessage());
                                            }
                                        });
                            } else {
                                // Offline, page and isLoading are left unchanged, so the next
                                // scroll that reaches the end tries again.
                                Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
                            }


                        }
                    }

                }


            }
        });

        swipetorefresh.setColorSchemeColors(
                getResources().getColor(R.color.colorPrimaryDark),
                getResources().getColor(R.color.colorPrimary)
        );
        swipetorefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads page 1 of the current categoryId. When offline it stops the
                // spinner at once, because no callback would do it.
                if (isConnected()) {
                    page = 1;
                    loadVideos(categoryId);
                } else {
                    swipetorefresh.setRefreshing(false);
                    Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        });

        updateContentVisibility();
    }

    /**
     * Runs on setup and on each retry tap. When offline it only swaps the data and error panels
     * and leaves the spinner as it was.
     */
    private void updateContentVisibility() {
        if (isConnected()) {
            swipetorefresh.setRefreshing(true);
            llData.setVisibility(View.VISIBLE);
            llErrorInfo.setVisibility(View.GONE);
            llPreview.setVisibility(View.VISIBLE);
            loadPreviewVideos();
        } else {
            llData.setVisibility(View.GONE);
            llErrorInfo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * onNext replaces the categories and selects the first one, and onComplete then chains
     * loadVideos for it. On onError neither step runs, so the video grid keeps what it had.
     */
    private void loadPreviewVideos() {
        apiService.getCategories()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<CategoryResponse>() {
                    @Override
                    public void onComplete() {
                        // A failed or empty answer leaves no category to load.
                        if (categories.isEmpty()) {
                            llPreview.setVisibility(View.GONE);
                            swipetorefresh.setRefreshing(false);
                            return;
                        }
                        // The preview panel is hidden before the first video page arrives. The
                        // spinner stays on until the loadVideos callbacks turn it off.
                        categoryAdapter.notifyItemChanged(0);
                        llPreview.setVisibility(View.GONE);
                        loadVideos(categories.get(0).categoryId);
                    }

                    @Override
                    public void onNext(CategoryResponse categoryResponse) {
                        if (categoryResponse != null && categoryResponse.status) {
                            // Clearing before adding means that each retry leaves one copy of the
                            // categories and does not pile them up.
                            categories.clear();
                            categories.addAll(categoryResponse.data);
                            if (!categories.isEmpty())
                                categories.get(0).selected = true;
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        llPreview.setVisibility(View.GONE);
                        swipetorefresh.setRefreshing(false);
                        Log.e("JHRTYND", "onFailure: " + e.getMessage());
                    }
                });
    }

    /**
     * Only inflates and binds here; the rest of setup waits for onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.eetytyww, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Disposing cancels pending requests, so no callback reaches the views after unbind clears
     * them. A disposed container can't be reused, but setupViews builds a new one each time the
     * view is created again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (!disposables.isDisposed())
            disposables.dispose();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    /**
     * Requests whatever page the field holds, so callers set page first. The category tap and
     * refresh set it to 1, and the first load relies on the starting value of 1. The id is stored
     * for later pages and refresh.
     */
    public void loadVideos(String categoryId) {
        this.categoryId = categoryId;
        apiService.getVideos(categoryId, page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<VideoListResponse>() {
                    @Override
                    public void onComplete() {
                        swipetorefresh.setRefreshing(false);
                        videoAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onNext(VideoListResponse homeResponse) {
                        if (homeResponse != null && homeResponse.status) {
                            // totalPages is taken afresh from every successful response.
                            totalPages = homeResponse.totalCount;
                            // The list is cleared only once a good answer arrives, so a failed
                            // request leaves the old videos on screen.
                            videos.clear();
                            videos.addAll(homeResponse.data);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        swipetorefresh.setRefreshing(false);
                        Log.e("JHRTYND", "onFailure: " + e.getMessage());
                    }
                });
    }


}
