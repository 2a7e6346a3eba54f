/*
 * Finds the photo, check image, overlay layout and tap area of a photo grid cell by id and stores
 * them in PhotoAdapter.Holder. unbind nulls all four, clearing the holder reference first, so a
 * second unbind throws IllegalStateException.
 */
package com.welvotec.demo.picker;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.blize.statusmaker.lyricalvideomaker.R;

public class PhotoAdapter$Holder_ViewBinding implements Unbinder {
  private PhotoAdapter.Holder target;

  public PhotoAdapter$Holder_ViewBinding(PhotoAdapter.Holder target, View source) {
    this.target = target;

    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'imgPhoto'", ImageView.class);
    // Looked up as a plain View with no type check, matching the View type of the holder field.
    target.clickableView = Utils.findRequiredView(source, R.id.clickableView, "field 'clickableView'");
    target.imgCheck = Utils.findRequiredViewAsType(source, R.id.imgCheck, "field 'imgCheck'", ImageView.class);
    target.llOverlay = Utils.findRequiredViewAsType(source, R.id.ll_overlay, "field 'llOverlay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PhotoAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPhoto = null;
    target.clickableView = null;
    target.imgCheck = null;
    target.llOverlay = null;
  }
}
