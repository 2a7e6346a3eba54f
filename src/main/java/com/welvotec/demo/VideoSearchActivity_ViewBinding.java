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
import butterknife.c.b_2;
import butterknife.c.c_2;

import com.blize.statusmaker.lyricalvideomaker.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binds the activity's views by id and forwards the back and cancel clicks to onViewClicked.
 * unbind reverses both.
 */
public class VideoSearchActivity_ViewBinding implements Unbinder {
  private VideoSearchActivity target;

  /**
   * Kept so unbind can remove the click listener from this view.
   */
  private View imgBackView;

  private View imgCancelView;

  public VideoSearchActivity_ViewBinding(final VideoSearchActivity target, View source) {
    this.target = target;

    View view;
    view = c_2.b(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = c_2.a(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // Back and cancel both call onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
    // Only img_back and img_cancel get click listeners. The remaining views are bound as fields
    // only.
    target.etSearch = c_2.c(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = c_2.b(source, R.id.img_cancel, "field 'imgCancel' and method 'onViewClicked'");
    target.imgCancel = c_2.a(view, R.id.img_cancel, "field 'imgCancel'", ImageView.class);
    imgCancelView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvVideo = c_2.c(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
    target.rlView = c_2.c(source, R.id.rl_view, "field 'rlView'", RelativeLayout.class);
    target.imgError = c_2.c(source, R.id.img_Error, "field 'imgError'", ImageView.class);
    target.txtErrorTitle = c_2.c(source, R.id.txt_errorTitle, "field 'txtErrorTitle'", TextView.class);
    target.txtErrorAction = c_2.c(source, R.id.txt_errorAction, "field 'txtErrorAction'", TextView.class);
    target.llErrorInfo = c_2.c(source, R.id.ll_errorInfo, "field 'llErrorInfo'", LinearLayout.class);
    target.fbBtn = c_2.c(source, R.id.fb_btn, "field 'fbBtn'", FloatingActionButton.class);
    target.swipetorefresh = c_2.c(source, R.id.swipetorefresh, "field 'swipetorefresh'", SwipeRefreshLayout.class);
    target.llLoder = c_2.c(source, R.id.ll_loder, "field 'llLoder'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VideoSearchActivity target = this.target;
    // unbind may run only once. A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind fails instead of clearing again.
    this.target = null;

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

    // Removing the listeners drops the views' references to the activity held by the click
    // handlers.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgCancelView.setOnClickListener(null);
    imgCancelView = null;
  }
}
