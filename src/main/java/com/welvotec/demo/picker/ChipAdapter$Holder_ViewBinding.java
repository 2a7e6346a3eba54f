/*
 * Finds the name label of a chip row by id and stores it in ChipAdapter.Holder, and nulls it again
 * on unbind. The holder reference is cleared first, so calling unbind twice throws
 * IllegalStateException.
 */
package com.welvotec.demo.picker;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.blize.statusmaker.lyricalvideomaker.R;

public class ChipAdapter$Holder_ViewBinding implements Unbinder {
  private ChipAdapter.Holder target;

  public ChipAdapter$Holder_ViewBinding(ChipAdapter.Holder target, View source) {
    this.target = target;

    // Throws if the layout has no txt_name or that view is not a TextView.
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
  }

  @Override
  public void unbind() {
    ChipAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
  }
}
