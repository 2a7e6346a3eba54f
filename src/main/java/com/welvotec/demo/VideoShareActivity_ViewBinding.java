/*
 * Connects VideoShareActivity's annotated fields and click handler to views in the inflated
 * layout, in the form ButterKnife generates. The constructor looks up each view by id, failing if
 * it is absent or of the wrong type, and assigns it to the activity's field. For the five
 * clickable views it installs a listener that forwards to onViewClicked. It keeps references to
 * those views so that unbind can remove the listeners and clear both the activity's fields and its
 * own.
 */
package com.welvotec.demo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayerStandard;

import com.blize.statusmaker.lyricalvideomaker.R;

public class VideoShareActivity_ViewBinding implements Unbinder {
  private VideoShareActivity target;

  private View waView;
  private View faView;
  private View instaView;
  private View moreView;
  private View backView;

  public VideoShareActivity_ViewBinding(VideoShareActivity target, View source) {
    this.target = target;

    // The description string goes into the exception message when the id is missing from the
    // layout or the view has another class.
    target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", JZVideoPlayerStandard.class);
    // One local variable is reused for each clickable view: the view is found, cast for the field,
    // then stored so unbind can detach its listener.
    View view = Utils.findRequiredView(source, R.id.img_wa, "field 'imgWa' and method 'onViewClicked'");
    target.imgWa = Utils.castView(view, R.id.img_wa, "field 'imgWa'", ImageView.class);
    waView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap cannot start the share flow twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_fa, "field 'imgFa' and method 'onViewClicked'");
    target.imgFa = Utils.castView(view, R.id.img_fa, "field 'imgFa'", ImageView.class);
    faView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_insta, "field 'imgInsta' and method 'onViewClicked'");
    target.imgInsta = Utils.castView(view, R.id.img_insta, "field 'imgInsta'", ImageView.class);
    instaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_more, "field 'imgMore' and method 'onViewClicked'");
    target.imgMore = Utils.castView(view, R.id.img_more, "field 'imgMore'", ImageView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // txtTitle has no click handler, so it is only looked up and never kept for listener removal.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoShareActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoplayer = null;
    target.imgWa = null;
    target.imgFa = null;
    target.imgInsta = null;
    target.imgMore = null;
    target.ivBack = null;
    target.txtTitle = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    waView.setOnClickListener(null);
    waView = null;
    faView.setOnClickListener(null);
    faView = null;
    instaView.setOnClickListener(null);
    instaView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
