/*
 * Shows a horizontal, scrolling list of themes in a menu fragment: onCreateView inflates the
 * layout and then setupThemeList fills it with a ThemeAdapter given the activity plus the
 * inherited buttonSound and prefs.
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
import com.welvotec.demo.picker.ThemeAdapter;

public class ThemeListFragment extends MenuFragment {
    private RecyclerView themeList;
    private ThemeAdapter themeAdapter;

    View rootView;


    /**
     * Depends on rootView being set first, since the list is looked up in it; the adapter takes
     * the activity without a cast.
     */
    private void setupThemeList() {
        themeAdapter = new ThemeAdapter(getActivity(), buttonSound, prefs);
        themeList = rootView.findViewById(R.id.RcView_Themes);
        themeList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        themeList.setItemAnimator(new DefaultItemAnimator());
        themeList.setAdapter(themeAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.hjdsfjdh, container, false);
        setupThemeList();
        return rootView;
    }

}
