/*
 * Fills the view fields of DownloadedVideosFragment from the inflated layout and clears them on
 * unbind. Each lookup uses findRequiredViewAsType, which throws if the id is missing or the view
 * has another type. unbind nulls the same five fields and throws if called a second time.
 */
package com.welvotec.demo.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.blize.statusmaker.lyricalvideomaker.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class DownloadedVideosFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind. That null value is what a second call
     * detects.
     */
    private DownloadedVideosFragment target;

    /**
     * The quoted strings name the fields only for the error message of a failed lookup.
     */
    public DownloadedVideosFragment_ViewBinding(DownloadedVideosFragment target, View source) {
        this.target = target;

        target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
        target.fbBtn = Utils.findRequiredViewAsType(source, R.id.fb_btn, "field 'fbBtn'", FloatingActionButton.class);
        target.rlView = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'rlView'", RelativeLayout.class);
        target.imgError = Utils.findRequiredViewAsType(source, R.id.img_Error, "field 'imgError'", ImageView.class);
        target.llErrorInfo = Utils.findRequiredViewAsType(source, R.id.ll_errorInfo, "field 'llErrorInfo'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DownloadedVideosFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so this object keeps no reference to the fragment afterwards.
        this.target = null;

        target.rvVideo = null;
        target.fbBtn = null;
        target.rlView = null;
        target.imgError = null;
        target.llErrorInfo = null;
    }
}
