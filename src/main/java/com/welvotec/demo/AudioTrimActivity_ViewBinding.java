/*
 * Wires AudioTrimActivity's view fields to views in the given root, looked up by id. Clicks on
 * iv_left go to onViewClicked through a debouncing listener. A required lookup throws if its view
 * is missing, and the description string names the field in that error. unbind nulls every field
 * and detaches the click listener.
 */
package com.welvotec.demo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.blize.statusmaker.lyricalvideomaker.R;

public class AudioTrimActivity_ViewBinding implements Unbinder {
    private AudioTrimActivity target;
    private View ivLeftView;

    /**
     * The iv_left view is kept in ivLeftView so that unbind can detach its listener later.
     */
    public AudioTrimActivity_ViewBinding(AudioTrimActivity audioTrimActivity, View view) {
        this.target = audioTrimActivity;
        View findRequiredView = Utils.findRequiredView(view, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
        audioTrimActivity.ivLeft = Utils.castView(findRequiredView, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        this.ivLeftView = findRequiredView;
        // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                audioTrimActivity.onViewClicked();
            }
        });
        audioTrimActivity.txtTitle = Utils.findRequiredViewAsType(view, R.id.txt_title, "field 'txtTitle'", TextView.class);
        audioTrimActivity.ivRight = Utils.findRequiredViewAsType(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
        audioTrimActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        audioTrimActivity.rvMusic = Utils.findRequiredViewAsType(view, R.id.rv_music, "field 'rvMusic'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AudioTrimActivity audioTrimActivity = this.target;
        if (audioTrimActivity != null) {
            this.target = null;
            audioTrimActivity.ivLeft = null;
            audioTrimActivity.txtTitle = null;
            audioTrimActivity.ivRight = null;
            audioTrimActivity.toolbar = null;
            audioTrimActivity.rvMusic = null;
            this.ivLeftView.setOnClickListener(null);
            this.ivLeftView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
