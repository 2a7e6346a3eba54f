/*
 * Connects FavoriteDetailActivity's fields to the views found in source and routes clicks on the
 * back and favorite icons to its onViewClicked, each through a debouncing listener. unbind() nulls
 * those fields and detaches both listeners, and it may run only once.
 */
package com.welvotec.demo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayerStandard;

import com.blize.statusmaker.lyricalvideomaker.R;

public class FavoriteDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(), which is how a second call is detected.
   */
  private FavoriteDetailActivity target;

  private View ivBackView;

  private View imgIsFavView;

  public FavoriteDetailActivity_ViewBinding(FavoriteDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is of another type, and the
    // quoted text names the field in that error.
    target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", JZVideoPlayerStandard.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept so that unbind() can remove the listener after the target's field has been nulled.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.llAddpic = Utils.findRequiredViewAsType(source, R.id.ll_addpic, "field 'llAddpic'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_isFav, "field 'imgIsFav' and method 'onViewClicked'");
    target.imgIsFav = Utils.castView(view, R.id.img_isFav, "field 'imgIsFav'", ImageView.class);
    imgIsFavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FavoriteDetailActivity target = this.target;
    // A second unbind() fails here instead of acting on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoplayer = null;
    target.ivBack = null;
    target.txtTitle = null;
    target.toolbar = null;
    target.llAddpic = null;
    target.imgIsFav = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    imgIsFavView.setOnClickListener(null);
    imgIsFavView = null;
  }
}
