/*
 * Shows the videos stored in the local database as a vertical list and refills it whenever a
 * LyricsPlaceholder event reaches the default EventBus. onCreateView binds the views and calls
 * setupVideoList, which opens the database helper and builds the adapter over an empty list. The
 * fragment registers with the bus in onStart and unregisters in onStop, so events arrive only
 * while it is started. onMessageEvent then replaces the list with all stored videos and shows
 * either the list or the empty-state panel.
 */
package com.welvotec.demo.video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blize.statusmaker.lyricalvideomaker.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welvotec.demo.MenuFragment;
import com.welvotec.demo.callbacks.SelectableMarker;
import com.welvotec.demo.lyrics.LyricsPlaceholder;
import com.welvotec.demo.lyrics.LyricsRepository;
import com.welvotec.demo.response.video.VideoItem;
import com.welvotec.demo.FavoriteDetailActivity;
import com.welvotec.demo.picker.VideoListAdapter;

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EventVideosFragment extends MenuFragment {

    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    @BindView(R.id.fb_btn)
    FloatingActionButton fbBtn;
    @BindView(R.id.rl_view)
    RelativeLayout rlView;
    @BindView(R.id.img_Error)
    ImageView imgError;
    @BindView(R.id.ll_errorInfo)
    LinearLayout llErrorInfo;

    private LyricsRepository dbHelper;
    private List<VideoItem> videos = new ArrayList<>();
    private VideoListAdapter videoAdapter;
    private SelectableMarker listener;
    private ScaleInAnimationAdapter adapter;
    private Unbinder unbinder;

    /**
     * Builds the adapter without reading the database, so the list stays empty until the first
     * event arrives.
     */
    private void setupVideoList() {
        dbHelper = new LyricsRepository(getActivity());
        dbHelper.open();

        listener = new SelectableMarker() {
        };
        videoAdapter = new VideoListAdapter(videos, getActivity(), interstitialAd, listener, prefs, dbHelper, buttonSound);
        videoAdapter.cardActivity = FavoriteDetailActivity.class;

        final RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvVideo.setLayoutManager(layoutManager);

        // Each item scales in over 300 ms, and only the first time it appears.
        adapter = new ScaleInAnimationAdapter(videoAdapter);
        adapter.setDuration(300);
        adapter.setFirstOnly(true);
        rvVideo.setAdapter(adapter);

        fbBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rvVideo.smoothScrollToPosition(0);
            }
        });
        rvVideo.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The casts hold because layoutManager is the LinearLayoutManager built above.
                int visibleItemCount = ((LinearLayoutManager) layoutManager).getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisiblePosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();

                // Show the scroll-to-top button once the list has been scrolled far enough
                if (visibleItemCount + firstVisiblePosition >= 10) {
                    // For example, three rows visible from position 7 give 10, which shows the
                    // button.
                    fbBtn.show();
                } else {
                    fbBtn.hide();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hejhhnmd, container, false);
        unbinder = ButterKnife.bind(this, view);
        setupVideoList();
        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so views can be changed directly.
     * Registration runs from onStart to onStop, which falls after onCreateView and before
     * onDestroyView, so the views are bound whenever this runs. It reads getAllVideos each time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LyricsPlaceholder event) {
        videos.clear();
        videos.addAll(dbHelper.getAllVideos());
        videoAdapter.notifyDataSetChanged();

        if (videos.size() > 0) {
            llErrorInfo.setVisibility(View.GONE);
            rlView.setVisibility(View.VISIBLE);
        } else {
            rlView.setVisibility(View.GONE);
            llErrorInfo.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Paired with onStop, so each start registers once and each stop unregisters once.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
