/*
 * Binds the export activity's views and clicks. The constructor finds each view by id in source,
 * stores it in the matching field and sets click listeners on both buttons, and unbind reverses
 * all of it. A second unbind throws because target is already null.
 */
package com.welvotec.demo;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.blize.statusmaker.lyricalvideomaker.R;

public class VideoExportActivity_ViewBinding implements Unbinder {
  private VideoExportActivity target;

  private View btnCheckView;

  private View btnVideoView;

  public VideoExportActivity_ViewBinding(VideoExportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found or the view has another type. The
    // quoted text names the field in that error.
    target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
    target.flView = Utils.findRequiredViewAsType(source, R.id.fl_view, "field 'flView'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_check, "field 'btnCheck', method 'onViewClicked', and method 'onViewClicked'");
    target.btnCheck = Utils.castView(view, R.id.btn_check, "field 'btnCheck'", Button.class);
    // The button is kept so that unbind can remove its listener.
    btnCheckView = view;
    // The check button carries both @OnClick handlers, so each click calls the no-argument
    // onViewClicked first and then onViewClicked(View). DebouncingOnClickListener drops further
    // clicks posted in the same frame as the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_video, "field 'btnVideo' and method 'onViewClicked'");
    target.btnVideo = Utils.castView(view, R.id.btn_video, "field 'btnVideo'", Button.class);
    btnVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgView = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'imgView'", ImageView.class);
  }

  @Override
  public void unbind() {
    VideoExportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.animationView = null;
    target.flView = null;
    target.btnCheck = null;
    target.btnVideo = null;
    target.imgView = null;

    // Clearing the listeners means the buttons no longer reference the unbound activity.
    btnCheckView.setOnClickListener(null);
    btnCheckView = null;
    btnVideoView.setOnClickListener(null);
    btnVideoView = null;
  }
}
