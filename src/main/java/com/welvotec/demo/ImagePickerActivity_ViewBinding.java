/*
 * Binds ImagePickerActivity's views. The constructor looks up each id in source, casts the view to
 * the field's type and assigns it to the activity's field. Two of the views, iv_back and ll_dire,
 * also get click listeners that call onViewClicked. unbind may run only once: it nulls every field
 * and detaches both listeners, and any later call throws.
 */
package com.welvotec.demo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.blize.statusmaker.lyricalvideomaker.R;
import com.welvotec.demo.lyrics.EmptyViewRecyclerView;

/**
 * Assigns the activity's bound views and sends clicks on iv_back and ll_dire to onViewClicked.
 * unbind undoes every assignment.
 */
public class ImagePickerActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which marks the bindings as cleared.
   */
  private ImagePickerActivity target;

  /**
   * Kept here so unbind can still detach the listener after the target's fields are nulled.
   */
  private View ivBackView;

  private View llDireView;

  /**
   * Each required lookup throws IllegalStateException, naming the field, if source lacks the id or
   * the view has the wrong type. The layout must therefore contain all eleven ids.
   */
  public ImagePickerActivity_ViewBinding(final ImagePickerActivity target, View source) {
    this.target = target;

    View view;
    target.txtDir = Utils.findRequiredViewAsType(source, R.id.txt_dir, "field 'txtDir'", TextView.class);
    target.rvDirectory = Utils.findRequiredViewAsType(source, R.id.rv_directory, "field 'rvDirectory'", RecyclerView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", EmptyViewRecyclerView.class);
    // The description names both the field and the method, so a failure message covers both uses
    // of this view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Both click listeners call the same method, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.icArrow = Utils.findRequiredViewAsType(source, R.id.ic_arrow, "field 'icArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_dire, "field 'llDire' and method 'onViewClicked'");
    target.llDire = Utils.castView(view, R.id.ll_dire, "field 'llDire'", LinearLayout.class);
    llDireView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rvSelected = Utils.findRequiredViewAsType(source, R.id.rv_selected, "field 'rvSelected'", EmptyViewRecyclerView.class);
    target.txtSelected = Utils.findRequiredViewAsType(source, R.id.txt_selected, "field 'txtSelected'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.llLoder = Utils.findRequiredViewAsType(source, R.id.ll_loder, "field 'llLoder'", LinearLayout.class);
    target.imgNext = Utils.findRequiredViewAsType(source, R.id.img_next, "field 'imgNext'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local first so it can be nulled right away while the local is still
    // used to clear the views.
    ImagePickerActivity target = this.target;
    // target is nulled on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDir = null;
    target.rvDirectory = null;
    target.rvPhoto = null;
    target.ivBack = null;
    target.icArrow = null;
    target.llDire = null;
    target.rvSelected = null;
    target.txtSelected = null;
    target.emptyView = null;
    target.llLoder = null;
    target.imgNext = null;

    // The anonymous listeners capture target, so removing them drops the views' reference to the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llDireView.setOnClickListener(null);
    llDireView = null;
  }
}
