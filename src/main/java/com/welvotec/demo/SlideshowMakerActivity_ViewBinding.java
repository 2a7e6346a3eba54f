/*
 * Binds sixteen SlideshowMakerActivity fields to views in source, among them a tab layout, a
 * LockablePager, a seek bar and its time labels, and gives two views debounced click listeners.
 * Clicks on videoClickView call the no-argument onViewClicked, and clicks on ivLeft call
 * onViewClicked with the view, so the activity provides both overloads. unbind() nulls every field
 * and detaches both listeners, and it may run only once.
 */
package com.welvotec.demo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.blize.statusmaker.lyricalvideomaker.R;
import com.google.android.material.tabs.TabLayout;
import com.welvotec.demo.GJKAMWQAN.LockablePager;

/**
 * Binds SlideshowMakerActivity's views to its fields and wires two click handlers; unbind() undoes the
 * binding and can run only once.
 */
public class SlideshowMakerActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind(); a null value marks the binding as cleared.
     */
    private SlideshowMakerActivity target;

    /**
     * The clickable views are kept here so unbind() can still detach their listeners after the target's
     * fields are nulled.
     */
    private View videoClickView;

    private View ivLeftView;

    /**
     * Each required lookup throws if the id is absent, and typed lookups also throw if the view
     * has another class.
     */
    public SlideshowMakerActivity_ViewBinding(SlideshowMakerActivity target, View source) {
        this.target = target;

        View view;
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        // The field viewPager is bound to the layout id pager, so the id and field names differ
        // here.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", LockablePager.class);
        target.startTime = Utils.findRequiredViewAsType(source, R.id.startTime, "field 'startTime'", TextView.class);
        target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
        target.endTime = Utils.findRequiredViewAsType(source, R.id.endTime, "field 'endTime'", TextView.class);
        target.ivPreview = Utils.findRequiredViewAsType(source, R.id.ivPreview, "field 'ivPreview'", ImageView.class);
        target.ivFrame = Utils.findRequiredViewAsType(source, R.id.ivFrame, "field 'ivFrame'", ImageView.class);
        target.playPause = Utils.findRequiredViewAsType(source, R.id.playPause, "field 'playPause'", ImageView.class);
        target.llFileLoader = Utils.findRequiredViewAsType(source, R.id.ll_FileLoader, "field 'llFileLoader'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.videoClickView, "field 'videoClickView' and method 'onViewClicked'");
        // videoClickView is stored on the target as a plain View, with no cast.
        target.videoClickView = view;
        videoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is not passed on; this handler always calls the parameterless
                // overload.
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
        // ivLeft is cast to ImageView after the untyped lookup, so the same View can also be kept
        // for unbinding.
        target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        ivLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Unlike videoClickView, this click passes the view, reaching the onViewClicked
                // overload that takes a View.
                target.onViewClicked(p0);
            }
        });
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.txtNext = Utils.findRequiredViewAsType(source, R.id.txt_next, "field 'txtNext'", TextView.class);
        target.llMedia = Utils.findRequiredViewAsType(source, R.id.ll_media, "field 'llMedia'", LinearLayout.class);
        target.llVideoView = Utils.findRequiredViewAsType(source, R.id.ll_VideoView, "field 'llVideoView'", RelativeLayout.class);
        target.mainlayout = Utils.findRequiredViewAsType(source, R.id.mainlayout, "field 'mainlayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SlideshowMakerActivity target = this.target;
        // Fails on a second call instead of touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
        target.startTime = null;
        target.seekbar = null;
        target.endTime = null;
        target.ivPreview = null;
        target.ivFrame = null;
        target.playPause = null;
        target.llFileLoader = null;
        target.videoClickView = null;
        target.ivLeft = null;
        target.txtTitle = null;
        target.txtNext = null;
        target.llMedia = null;
        target.llVideoView = null;
        target.mainlayout = null;

        // Listeners are detached after the target fields because these kept references still point
        // at the same views.
        videoClickView.setOnClickListener(null);
        videoClickView = null;
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
    }
}
