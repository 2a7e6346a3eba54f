package com.welvotec.demo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.c.b_2;
import butterknife.c.c_2;

import com.blize.statusmaker.lyricalvideomaker.R;
import com.welvotec.demo.GJKERWWWOI.TTYLRYEWUEQ;

/**
 * Assigns the activity's bound views and sends clicks on iv_back and ll_dire to onViewClicked.
 * unbind undoes every assignment.
 */
public class YUUFGZCCASW_ViewBinding implements Unbinder {
  private YUUFGZCCASW target;

  /**
   * Kept here so unbind can still detach the listener after the target's fields are nulled.
   */
  private View ivBackView;

  private View llDireView;

  public YUUFGZCCASW_ViewBinding(final YUUFGZCCASW target, View source) {
    this.target = target;

    View view;
    target.txtDir = c_2.c(source, R.id.txt_dir, "field 'txtDir'", TextView.class);
    target.rvDirectory = c_2.c(source, R.id.rv_directory, "field 'rvDirectory'", RecyclerView.class);
    target.rvPhoto = c_2.c(source, R.id.rv_photo, "field 'rvPhoto'", TTYLRYEWUEQ.class);
    view = c_2.b(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = c_2.a(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Both click listeners call the same method, which tells them apart by view id.
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.icArrow = c_2.c(source, R.id.ic_arrow, "field 'icArrow'", ImageView.class);
    view = c_2.b(source, R.id.ll_dire, "field 'llDire' and method 'onViewClicked'");
    target.llDire = c_2.a(view, R.id.ll_dire, "field 'llDire'", LinearLayout.class);
    llDireView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rvSelected = c_2.c(source, R.id.rv_selected, "field 'rvSelected'", TTYLRYEWUEQ.class);
    target.txtSelected = c_2.c(source, R.id.txt_selected, "field 'txtSelected'", TextView.class);
    target.emptyView = c_2.c(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.llLoder = c_2.c(source, R.id.ll_loder, "field 'llLoder'", LinearLayout.class);
    target.imgNext = c_2.c(source, R.id.img_next, "field 'imgNext'", ImageView.class);
  }

  @Override
  public void unbind() {
    YUUFGZCCASW target = this.target;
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
