/*
 * Attaches VideoSearchActivity's annotated fields to views found under a root view and fails at
 * once if a required id is missing or has the wrong type. The back and cancel views also get click
 * listeners that forward to onViewClicked. unbind undoes all of this once, clearing the fields and
 * listeners; a second call throws.
 */
package com.welvotec.demo;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.blize.statusmaker.lyricalvideomaker.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class VideoSearchActivity_ViewBinding implements Unbinder {
  private VideoSearchActivity target;

  /**
   * The two clickable views are kept so unbind can remove the listeners set on them.
   */
  private View imgBackView;

  private View imgCancelView;

  public VideoSearchActivity_ViewBinding(final VideoSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string names the field and
    // the method in that error.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener drops rapid repeat taps before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType both finds the view and checks its type, failing with the given field
    // name.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_cancel, "field 'imgCancel' and method 'onViewClicked'");
    target.imgCancel = Utils.castView(view, R.id.img_cancel, "field 'imgCancel'", ImageView.class);
    imgCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
    target.rlView = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'rlView'", RelativeLayout.class);
    target.imgError = Utils.findRequiredViewAsType(source, R.id.img_Error, "field 'imgError'", ImageView.class);
    target.txtErrorTitle = Utils.findRequiredViewAsType(source, R.id.txt_errorTitle, "field 'txtErrorTitle'", TextView.class);
    target.txtErrorAction = Utils.findRequiredViewAsType(source, R.id.txt_errorAction, "field 'txtErrorAction'", TextView.class);
    target.llErrorInfo = Utils.findRequiredViewAsType(source, R.id.ll_errorInfo, "field 'llErrorInfo'", LinearLayout.class);
    target.fbBtn = Utils.findRequiredViewAsType(source, R.id.fb_btn, "field 'fbBtn'", FloatingActionButton.class);
    target.swipetorefresh = Utils.findRequiredViewAsType(source, R.id.swipetorefresh, "field 'swipetorefresh'", SwipeRefreshLayout.class);
    target.llLoder = Utils.findRequiredViewAsType(source, R.id.ll_loder, "field 'llLoder'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VideoSearchActivity target = this.target;
    // A null target means the bindings were already cleared, so unbind works only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.imgBack = null;
    target.etSearch = null;
    target.imgCancel = null;
    target.rvVideo = null;
    target.rlView = null;
    target.imgError = null;
    target.txtErrorTitle = null;
    target.txtErrorAction = null;
    target.llErrorInfo = null;
    target.fbBtn = null;
    target.swipetorefresh = null;
    target.llLoder = null;

    // Removing the listeners stops these views from calling back into the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgCancelView.setOnClickListener(null);
    imgCancelView = null;
  }
}
