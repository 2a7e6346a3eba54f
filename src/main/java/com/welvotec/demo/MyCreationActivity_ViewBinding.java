/*
 * Wires MyCreationActivity's view fields to views in the given root, looked up by id. Clicks on
 * iv_back go to onViewClicked through a debouncing listener. Each required lookup throws if its
 * view is missing or has the wrong type, and the description string names the field in that
 * message. unbind reverses every assignment and detaches the click listener. A second unbind
 * throws, because the target has already been cleared.
 */
package com.welvotec.demo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.blize.statusmaker.lyricalvideomaker.R;

public class MyCreationActivity_ViewBinding implements Unbinder {
    private MyCreationActivity target;
    private View ivBackView;

    /**
     * The iv_back view is kept in ivBackView so that unbind can detach its listener later.
     */
    public MyCreationActivity_ViewBinding(MyCreationActivity my_CreationActivity, View view) {
        this.target = my_CreationActivity;
        View findRequiredView = Utils.findRequiredView(view, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        my_CreationActivity.ivBack = Utils.castView(findRequiredView, R.id.iv_back, "field 'ivBack'", ImageView.class);
        this.ivBackView = findRequiredView;
        // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                my_CreationActivity.onViewClicked();
            }
        });
        my_CreationActivity.txtTitle = Utils.findRequiredViewAsType(view, R.id.txt_title, "field 'txtTitle'", TextView.class);
        my_CreationActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        my_CreationActivity.rvMycreation = Utils.findRequiredViewAsType(view, R.id.rv_mycreation, "field 'rvMycreation'", RecyclerView.class);
        my_CreationActivity.rlData = Utils.findRequiredViewAsType(view, R.id.rl_data, "field 'rlData'", RelativeLayout.class);
        my_CreationActivity.imgError = Utils.findRequiredViewAsType(view, R.id.img_Error, "field 'imgError'", ImageView.class);
        my_CreationActivity.llErrorInfo = Utils.findRequiredViewAsType(view, R.id.ll_errorInfo, "field 'llErrorInfo'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyCreationActivity my_CreationActivity = this.target;
        if (my_CreationActivity != null) {
            this.target = null;
            my_CreationActivity.ivBack = null;
            my_CreationActivity.txtTitle = null;
            my_CreationActivity.toolbar = null;
            my_CreationActivity.rvMycreation = null;
            my_CreationActivity.rlData = null;
            my_CreationActivity.imgError = null;
            my_CreationActivity.llErrorInfo = null;
            this.ivBackView.setOnClickListener(null);
            this.ivBackView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
