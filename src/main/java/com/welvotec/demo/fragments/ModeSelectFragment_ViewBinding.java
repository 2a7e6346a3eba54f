/*
 * Links ModeSelectFragment's two text views to the inflated layout, throwing if either id is
 * absent or not a TextView, and nulls them on unbind.
 */
package com.welvotec.demo.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.blize.statusmaker.lyricalvideomaker.R;

public class ModeSelectFragment_ViewBinding implements Unbinder {
    private ModeSelectFragment target;

    public ModeSelectFragment_ViewBinding(ModeSelectFragment target, View source) {
        this.target = target;

        target.txtMusic = Utils.findRequiredViewAsType(source, R.id.txt_music, "field 'txtMusic'", TextView.class);
        target.txtLocal = Utils.findRequiredViewAsType(source, R.id.txt_local, "field 'txtLocal'", TextView.class);
    }

    @Override
    public void unbind() {
        ModeSelectFragment target = this.target;
        // A second unbind throws, because target is cleared on the first call before the fields
        // are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtMusic = null;
        target.txtLocal = null;
    }
}
