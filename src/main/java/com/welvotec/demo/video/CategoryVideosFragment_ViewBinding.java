/*
 * Fills the view fields of CategoryVideosFragment from the inflated layout and clears them again
 * on unbind. The constructor looks up each id with findRequiredViewAsType, which throws if a view
 * is missing or has another type. unbind sets the same nine fields to null and may run only once.
 */
package com.welvotec.demo.video;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.blize.statusmaker.lyricalvideomaker.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class CategoryVideosFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; null marks bindings that are already cleared.
     */
    private CategoryVideosFragment target;

    /**
     * The quoted field names only feed the error message when a lookup fails.
     */
    public CategoryVideosFragment_ViewBinding(CategoryVideosFragment target, View source) {
        this.target = target;

        target.rvCate = Utils.findRequiredViewAsType(source, R.id.rv_cate, "field 'rvCate'", RecyclerView.class);
        target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
        target.llPreview = Utils.findRequiredViewAsType(source, R.id.ll_preview, "field 'llPreview'", LinearLayout.class);
        target.swipetorefresh = Utils.findRequiredViewAsType(source, R.id.swipetorefresh, "field 'swipetorefresh'", SwipeRefreshLayout.class);
        target.llLoder = Utils.findRequiredViewAsType(source, R.id.ll_loder, "field 'llLoder'", LinearLayout.class);
        target.fbBtn = Utils.findRequiredViewAsType(source, R.id.fb_btn, "field 'fbBtn'", FloatingActionButton.class);
        target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
        target.txtErrorAction = Utils.findRequiredViewAsType(source, R.id.txt_errorAction, "field 'txtErrorAction'", TextView.class);
        target.llErrorInfo = Utils.findRequiredViewAsType(source, R.id.ll_errorInfo, "field 'llErrorInfo'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CategoryVideosFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the object no longer refers to the fragment once unbind returns.
        this.target = null;

        target.rvCate = null;
        target.rvVideo = null;
        target.llPreview = null;
        target.swipetorefresh = null;
        target.llLoder = null;
        target.fbBtn = null;
        target.llData = null;
        target.txtErrorAction = null;
        target.llErrorInfo = null;
    }
}
