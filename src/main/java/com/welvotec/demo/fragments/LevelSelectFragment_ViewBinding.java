/*
 * Links LevelSelectFragment's three radio buttons and their group to views in the inflated layout,
 * and clears those links on unbind; ButterKnife.bind in the fragment yields this Unbinder, whose
 * unbind the fragment calls in onDestroyView.
 */
package com.welvotec.demo.fragments;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.blize.statusmaker.lyricalvideomaker.R;

public class LevelSelectFragment_ViewBinding implements Unbinder {
    private LevelSelectFragment target;

    public LevelSelectFragment_ViewBinding(LevelSelectFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given type, naming the field in the message.
        target.rad1 = Utils.findRequiredViewAsType(source, R.id.rad1, "field 'rad1'", RadioButton.class);
        target.rad2 = Utils.findRequiredViewAsType(source, R.id.rad2, "field 'rad2'", RadioButton.class);
        target.rad3 = Utils.findRequiredViewAsType(source, R.id.rad3, "field 'rad3'", RadioButton.class);
        target.radioGroup1 = Utils.findRequiredViewAsType(source, R.id.radioGroup1, "field 'radioGroup1'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        LevelSelectFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rad1 = null;
        target.rad2 = null;
        target.rad3 = null;
        target.radioGroup1 = null;
    }
}
