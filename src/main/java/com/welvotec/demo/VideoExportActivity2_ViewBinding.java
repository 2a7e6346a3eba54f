/*
 * Fills the seven annotated view fields of VideoExportActivity2 from an inflated layout, and
 * throws if any id is missing or a view has another type. No click listeners are set. unbind may
 * run once: it clears the target reference first, so a repeat call throws, and then nulls every
 * field.
 */
package com.welvotec.demo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.blize.statusmaker.lyricalvideomaker.R;
import com.daimajia.numberprogressbar.NumberProgressBar;

public class VideoExportActivity2_ViewBinding implements Unbinder {
    private VideoExportActivity2 target;

    public  VideoExportActivity2_ViewBinding(VideoExportActivity2 target, View source) {
        this.target = target;

        // Each lookup finds the view by id in source and casts it to the field's type in one call.
        // If the lookup fails, the quoted text names the field in the error.
        target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
        target.txtTitProcess = Utils.findRequiredViewAsType(source, R.id.txt_titProcess, "field 'txtTitProcess'", TextView.class);
        target.proNum = Utils.findRequiredViewAsType(source, R.id.pro_num, "field 'proNum'", NumberProgressBar.class);
        target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    }

    @Override
    public void unbind() {
        VideoExportActivity2 target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so the null check above catches any second call.
        this.target = null;
        target.animationView = null;
        target.txtTitProcess = null;
        target.proNum = null;
        target.llMain = null;
        target.ivLeft = null;
        target.txtTitle = null;
        target.ivRight = null;
    }
}
