/*
 * Shows the favourite videos stored in the local database as a vertical list, with a button that
 * scrolls back to the top. onCreateView binds the views and calls setupVideoList, which opens the
 * database helper, loads the favourites and builds the adapter over the shared videos list.
 * onViewCreated and onResume then show either the list or the empty-state panel by its size.
 * onResume, and setUserVisibleHint when the fragment becomes visible, read the favourites again in
 * place and notify the adapter. The adapter's cardActivity is set to FavoriteDetailActivity.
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
import com.welvotec.demo.callbacks.EmptyMarker;
import com.welvotec.demo.callbacks.SelectableMarker;
import com.welvotec.demo.lyrics.LyricsRepository;
import com.welvotec.demo.response.video.VideoItem;
import com.welvotec.demo.FavoriteDetailActivity;
import com.welvotec.demo.picker.VideoListAdapter;

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

import java.util.ArrayList;
import java.util.List;

public class DownloadedVideosFragment extends MenuFragment {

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
     * Runs inside onCreateView after binding, so the list already holds data when onViewCreated
     * picks a panel from its size.
     */
    private void setupVideoList() {
        dbHelper = new LyricsRepository(getActivity());
        dbHelper.open();
        videos.clear();

        videos.addAll(dbHelper.getFavoriteVideos());

        listener = new SelectableMarker() {
        };
        // Unlike the other two fragments, this uses the adapter constructor that also takes a
        // marker. Both anonymous markers override nothing.
        videoAdapter = new VideoListAdapter(videos, getActivity(), interstitialAd, listener, prefs, dbHelper, new EmptyMarker() {
        }, buttonSound);
        videoAdapter.cardActivity = FavoriteDetailActivity.class;

        final RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvVideo.setLayoutManager(layoutManager);

        // With setFirstOnly(true), each item scales in over 300 ms only the first time it is
        // shown, not when it is scrolled back into view.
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

                // The casts hold because layoutManager is the LinearLayoutManager created above.
                int visibleItemCount = ((LinearLayoutManager) layoutManager).getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisiblePosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();

                // Show the scroll-to-top button once the list has been scrolled far enough
                if (visibleItemCount + firstVisiblePosition >= 10) {
                    // For example, positions 7 to 9 on screen give 3 + 7 = 10, so the button
                    // appears. At the top the sum is just the visible count, which is below 10
                    // unless ten or more rows fit.
                    fbBtn.show();
                } else {
                    fbBtn.hide();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ebejjjdd, container, false);
        unbinder = ButterKnife.bind(this, view);
        setupVideoList();
        return view;
    }

    /**
     * Only the view fields are released here; dbHelper and the adapter stay on the fragment.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Reads the favourites again on every resume, replacing the list in place, then picks the list
     * or the empty-state panel by the new size.
     */
    @Override
    public void onResume() {
        super.onResume();
        videos.clear();
        videos.addAll(dbHelper.getFavoriteVideos());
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
     * Makes the first panel choice from the favourites loaded in onCreateView; onResume repeats it
     * with fresh data.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (videos.size() > 0) {
            llErrorInfo.setVisibility(View.GONE);
            rlView.setVisibility(View.VISIBLE);
        } else {
            rlView.setVisibility(View.GONE);
            llErrorInfo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pager may call this before onCreateView; onResume loads the list then.
        if (dbHelper == null)
            return;

        // Reloads only when becoming visible, and leaves the panels as they are; onResume is what
        // switches them.
        if (isVisibleToUser) {
            videos.clear();
            videos.addAll(dbHelper.getFavoriteVideos());
            videoAdapter.notifyDataSetChanged();
        }
    }
}
