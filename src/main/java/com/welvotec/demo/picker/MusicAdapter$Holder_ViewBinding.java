/*
 * Butter Knife view binding for MusicAdapter.Holder. The constructor looks up the play icon, name
 * and use label by id in the row view and assigns them to the holder's fields, failing if a view
 * is missing or of the wrong type. unbind clears those fields and its own target, so a second call
 * throws IllegalStateException.
 */
package com.welvotec.demo.picker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.blize.statusmaker.lyricalvideomaker.R;

public class MusicAdapter$Holder_ViewBinding implements Unbinder {
    private MusicAdapter.Holder target;

    public MusicAdapter$Holder_ViewBinding(MusicAdapter.Holder target, View source) {
        this.target = target;
        target.imgPlay = (ImageView) Utils.findRequiredViewAsType(source, R.id.img_play, "field 'imgPlay'", ImageView.class);
        target.txtName = (TextView) Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
        target.txtUse = (TextView) Utils.findRequiredViewAsType(source, R.id.txt_use, "field 'txtUse'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        MusicAdapter.Holder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.imgPlay = null;
        target.txtName = null;
        target.txtUse = null;
    }
}
