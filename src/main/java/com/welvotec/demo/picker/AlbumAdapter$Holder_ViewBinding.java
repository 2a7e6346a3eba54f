/*
 * Looks up the image and two labels of an album row by id and stores them in the fields of
 * AlbumAdapter.Holder. unbind sets those fields back to null and drops the stored holder.
 */
package com.welvotec.demo.picker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.blize.statusmaker.lyricalvideomaker.R;

public class AlbumAdapter$Holder_ViewBinding implements Unbinder {
  private AlbumAdapter.Holder target;

  public AlbumAdapter$Holder_ViewBinding(AlbumAdapter.Holder target, View source) {
    this.target = target;

    target.imgDir = Utils.findRequiredViewAsType(source, R.id.img_dir, "field 'imgDir'", ImageView.class);
    target.txtDir = Utils.findRequiredViewAsType(source, R.id.txt_dir, "field 'txtDir'", TextView.class);
    target.txtCount = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'txtCount'", TextView.class);
  }

  @Override
  public void unbind() {
    AlbumAdapter.Holder target = this.target;
    // The holder reference is cleared before its fields, so a second unbind call fails here
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgDir = null;
    target.txtDir = null;
    target.txtCount = null;
  }
}
