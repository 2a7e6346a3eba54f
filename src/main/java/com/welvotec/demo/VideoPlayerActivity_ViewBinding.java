/*
 * Binds VideoPlayerActivity's annotated fields to views in a layout and routes clicks on five of
 * them to onViewClicked. The constructor does every lookup and sets every listener in one pass.
 * unbind reverses this by clearing the target's fields and the listeners, and it may run only once
 * per instance.
 */
package com.welvotec.demo;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.blize.statusmaker.lyricalvideomaker.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Keeps the target and the five clickable views so that unbind can detach their listeners.
 */
public class VideoPlayerActivity_ViewBinding implements Unbinder {
  private VideoPlayerActivity target;

  private View ivBackView;

  private View llDownloadnowView;

  private View llUsenowView;

  private View rlPlayerView;

  private View imgReportView;

  /**
   * findRequiredView and findRequiredViewAsType throw IllegalStateException naming the field when
   * an id is missing from source, and castView throws when the view has another type.
   */
  public VideoPlayerActivity_ViewBinding(final VideoPlayerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // cannot start two downloads or open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are only looked up and cast; this class keeps no reference to
    // them.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.playerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'playerView'", PlayerView.class);
    view = Utils.findRequiredView(source, R.id.ll_downloadnow, "field 'llDownloadnow' and method 'onViewClicked'");
    target.llDownloadnow = Utils.castView(view, R.id.ll_downloadnow, "field 'llDownloadnow'", LinearLayout.class);
    llDownloadnowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_usenow, "field 'llUsenow' and method 'onViewClicked'");
    target.llUsenow = Utils.castView(view, R.id.ll_usenow, "field 'llUsenow'", LinearLayout.class);
    llUsenowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flProgress = Utils.findRequiredViewAsType(source, R.id.fl_progress, "field 'flProgress'", FrameLayout.class);
    target.txtUploadBy = Utils.findRequiredViewAsType(source, R.id.txt_uploadBy, "field 'txtUploadBy'", TextView.class);
    target.flLoader = Utils.findRequiredViewAsType(source, R.id.fl_loader, "field 'flLoader'", FrameLayout.class);
    target.imgPlay = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'imgPlay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_player, "field 'rlPlayer' and method 'onViewClicked'");
    target.rlPlayer = Utils.castView(view, R.id.rl_player, "field 'rlPlayer'", RelativeLayout.class);
    rlPlayerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtProgress = Utils.findRequiredViewAsType(source, R.id.txt_progress, "field 'txtProgress'", TextView.class);
    target.txtView = Utils.findRequiredViewAsType(source, R.id.txt_view, "field 'txtView'", TextView.class);
    target.txtDownload = Utils.findRequiredViewAsType(source, R.id.txt_download, "field 'txtDownload'", TextView.class);
    target.imgLoader = Utils.findRequiredViewAsType(source, R.id.img_loader, "field 'imgLoader'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.img_report, "field 'imgReport' and method 'onViewClicked'");
    target.imgReport = Utils.castView(view, R.id.img_report, "field 'imgReport'", ImageView.class);
    imgReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoPlayerActivity target = this.target;
    // The guard makes a second unbind fail with a clear message instead of running on cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the target's fields lets the views go once the activity is unbound.
    target.ivBack = null;
    target.txtTitle = null;
    target.toolbar = null;
    target.playerView = null;
    target.llDownloadnow = null;
    target.llUsenow = null;
    target.flProgress = null;
    target.txtUploadBy = null;
    target.flLoader = null;
    target.imgPlay = null;
    target.rlPlayer = null;
    target.txtProgress = null;
    target.txtView = null;
    target.txtDownload = null;
    target.imgLoader = null;
    target.imgReport = null;

    // Listeners are removed because each anonymous listener holds a reference to the target
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llDownloadnowView.setOnClickListener(null);
    llDownloadnowView = null;
    llUsenowView.setOnClickListener(null);
    llUsenowView = null;
    rlPlayerView.setOnClickListener(null);
    rlPlayerView = null;
    imgReportView.setOnClickListener(null);
    imgReportView = null;
  }
}
