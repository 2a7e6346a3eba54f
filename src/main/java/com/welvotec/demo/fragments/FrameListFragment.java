/*
 * Shows a horizontal, scrolling list of frames inside a menu fragment: onCreateView inflates the
 * layout and then setupFrameList fills it with a FrameAdapter, which receives the hosting
 * SlideshowMakerActivity and the inherited buttonSound and prefs.
 */
package com.welvotec.demo.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blize.statusmaker.lyricalvideomaker.R;
import com.welvotec.demo.MenuFragment;
import com.welvotec.demo.SlideshowMakerActivity;
import com.welvotec.demo.picker.FrameAdapter;

public class FrameListFragment extends MenuFragment {
    private RecyclerView frameList;
    private FrameAdapter frameAdapter;

    View rootView;


    /**
     * Must run only after rootView is inflated, since the list is looked up in it; the cast throws
     * ClassCastException if the host activity is not a SlideshowMakerActivity.
     */
    private void setupFrameList() {
        frameAdapter = new FrameAdapter(((SlideshowMakerActivity) getActivity()), buttonSound, prefs);
        frameList = rootView.findViewById(R.id.RcFrames);
        frameList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        frameList.setItemAnimator(new DefaultItemAnimator());
        frameList.setAdapter(frameAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.bnndfvjd, container, false);
        setupFrameList();
        return rootView;
    }

}
