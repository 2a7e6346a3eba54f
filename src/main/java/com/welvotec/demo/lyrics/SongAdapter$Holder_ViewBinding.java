/*
 * Binds and releases the four views of a SongAdapter.Holder row. The constructor finds each id in
 * source and casts it, failing with an error that names the field if a view is missing or has the
 * wrong type. unbind nulls the fields and may run only once.
 */
package com.welvotec.demo.lyrics;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.blize.statusmaker.lyricalvideomaker.R;

public class SongAdapter$Holder_ViewBinding implements Unbinder {
  private SongAdapter.Holder holder;

  public SongAdapter$Holder_ViewBinding(SongAdapter.Holder holder, View source) {
    this.holder = holder;

    holder.imgPlay = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'imgPlay'", ImageView.class);
    holder.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    holder.txtDuration = Utils.findRequiredViewAsType(source, R.id.txt_duration, "field 'txtDuration'", TextView.class);
    holder.txtUse = Utils.findRequiredViewAsType(source, R.id.txt_use, "field 'txtUse'", TextView.class);
  }

  @Override
  public void unbind() {
    SongAdapter.Holder holder = this.holder;
    // A second unbind throws instead of silently doing nothing.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.holder = null;
    }

    holder.imgPlay = null;
    holder.txtName = null;
    holder.txtDuration = null;
    holder.txtUse = null;
  }
}
