package com.welvotec.demo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.c.b_2;
import butterknife.c.c_2;

import com.blize.statusmaker.lyricalvideomaker.R;

/**
 * Looks up the activity's views under source, wires the two clickable views to onViewClicked, and
 * undoes all of it in a().
 */
public class MusicLibraryActivity_ViewBinding implements Unbinder {
  private MusicLibraryActivity target;

  private View ivLeftView;

  private View txtLocalMusicView;

  public MusicLibraryActivity_ViewBinding(final MusicLibraryActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are kept in fields so a() can remove their listeners later.
    view = c_2.b(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = c_2.a(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler are only assigned, so a() just nulls them.
    target.txtTitle = c_2.c(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.ivRight = c_2.c(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.toolbar = c_2.c(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvCategory = c_2.c(source, R.id.rv_category, "field 'rvCategory'", RecyclerView.class);
    target.rvSong = c_2.c(source, R.id.rv_song, "field 'rvSong'", RecyclerView.class);
    target.swipetorefresh = c_2.c(source, R.id.swipetorefresh, "field 'swipetorefresh'", SwipeRefreshLayout.class);
    view = c_2.b(source, R.id.txt_localMusic, "field 'txtLocalMusic' and method 'onViewClicked'");
    target.txtLocalMusic = c_2.a(view, R.id.txt_localMusic, "field 'txtLocalMusic'", TextView.class);
    txtLocalMusicView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llData = c_2.c(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
    target.txtErrorAction = c_2.c(source, R.id.txt_errorAction, "field 'txtErrorAction'", TextView.class);
    target.llNoInternet = c_2.c(source, R.id.ll_no_internet, "field 'llNoInternet'", LinearLayout.class);
  }

  @Override
  public void a() {
    MusicLibraryActivity target = this.target;
    // target is nulled on the first call, so calling a() a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing the listeners stops the views from keeping the activity reachable.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    txtLocalMusicView.setOnClickListener(null);
    txtLocalMusicView = null;
  }
}
