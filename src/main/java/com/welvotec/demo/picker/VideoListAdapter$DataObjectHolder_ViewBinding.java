/*
 * Finds the thumbnail, title, constraint layout and card of a video row by id and stores them in
 * VideoListAdapter.DataObjectHolder, then nulls them on unbind. The constraint layout must be
 * bound, because the adapter rewrites its constraints on every bind. The holder reference is
 * cleared first, so a second unbind throws IllegalStateException.
 */
package com.welvotec.demo.picker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.blize.statusmaker.lyricalvideomaker.R;

public class VideoListAdapter$DataObjectHolder_ViewBinding implements Unbinder {
  private VideoListAdapter.DataObjectHolder target;

  public VideoListAdapter$DataObjectHolder_ViewBinding(VideoListAdapter.DataObjectHolder target, View source) {
    this.target = target;

    target.videoImage = Utils.findRequiredViewAsType(source, R.id.video_image, "field 'videoImage'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    // The id and field both keep the spelling parentContsraint, so renaming means changing the
    // layout, the holder field and this lookup together.
    target.parentContsraint = Utils.findRequiredViewAsType(source, R.id.parentContsraint, "field 'parentContsraint'", ConstraintLayout.class);
    target.cvVideoList = Utils.findRequiredViewAsType(source, R.id.cv_video_list, "field 'cvVideoList'", CardView.class);
  }

  @Override
  public void unbind() {
    VideoListAdapter.DataObjectHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoImage = null;
    target.txtName = null;
    target.parentContsraint = null;
    target.cvVideoList = null;
  }
}
