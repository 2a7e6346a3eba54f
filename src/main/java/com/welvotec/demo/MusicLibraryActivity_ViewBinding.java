/*
 * Connects MusicLibraryActivity to its layout. The constructor finds eleven views under source,
 * stores them in the activity's fields, and sends taps on iv_left and txt_localMusic to the one
 * onViewClicked. unbind() undoes each of these steps. A missing view or a view of the wrong type
 * makes the constructor throw, and the quoted field name appears in the error message, so a broken
 * layout fails when the screen opens instead of on first use.
 */
package com.welvotec.demo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.blize.statusmaker.lyricalvideomaker.R;

/**
 * Looks up the activity's views under source, wires the two clickable views to onViewClicked, and
 * undoes all of it in unbind().
 */
public class MusicLibraryActivity_ViewBinding implements Unbinder {
  private MusicLibraryActivity target;

  private View ivLeftView;

  private View txtLocalMusicView;

  /**
   * The listeners capture the final parameter target, not the field. Clearing this.target in
   * unbind() therefore does not change what they call; removing the listeners is what stops them.
   */
  public MusicLibraryActivity_ViewBinding(final MusicLibraryActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are kept in fields so unbind() can remove their listeners later.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler are only assigned, so unbind() just nulls them.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rvCategory'", RecyclerView.class);
    target.rvSong = Utils.findRequiredViewAsType(source, R.id.rv_song, "field 'rvSong'", RecyclerView.class);
    target.swipetorefresh = Utils.findRequiredViewAsType(source, R.id.swipetorefresh, "field 'swipetorefresh'", SwipeRefreshLayout.class);
    // txt_localMusic is wired the same way as iv_left, so both taps reach one method, which
    // branches on the view id.
    view = Utils.findRequiredView(source, R.id.txt_localMusic, "field 'txtLocalMusic' and method 'onViewClicked'");
    target.txtLocalMusic = Utils.castView(view, R.id.txt_localMusic, "field 'txtLocalMusic'", TextView.class);
    txtLocalMusicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
    target.txtErrorAction = Utils.findRequiredViewAsType(source, R.id.txt_errorAction, "field 'txtErrorAction'", TextView.class);
    target.llNoInternet = Utils.findRequiredViewAsType(source, R.id.ll_no_internet, "field 'llNoInternet'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MusicLibraryActivity target = this.target;
    // target is nulled on the first call, so calling unbind() a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eleven view fields are set to null so the activity holds no view references after
    // unbinding.
    target.ivLeft = null;
    target.txtTitle = null;
    target.ivRight = null;
    target.toolbar = null;
    target.rvCategory = null;
    target.rvSong = null;
    target.swipetorefresh = null;
    target.txtLocalMusic = null;
    target.llData = null;
    target.txtErrorAction = null;
    target.llNoInternet = null;

    // The listeners are cleared through the views saved in the constructor, because the target's
    // own fields were set to null just above.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    txtLocalMusicView.setOnClickListener(null);
    txtLocalMusicView = null;
  }
}
