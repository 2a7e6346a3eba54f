/*
 * ButterKnife.bind in FeedbackActivity.onCreate uses this binding to fill the activity's @BindView
 * fields by id. It keeps the two clickable views in its own fields so their listeners can be
 * removed later. The constructor and unbind() must stay in step: each field set in the constructor
 * is nulled in unbind().
 */
package com.welvotec.demo;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.blize.statusmaker.lyricalvideomaker.R;

/**
 * Looks up the feedback screen's views under source, sends iv_back and txt_send taps to
 * onViewClicked, and clears everything in unbind().
 */
public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View ivBackView;

  private View txtSendView;

  /**
   * Each Utils lookup throws when the id is missing under source or the view has the wrong type,
   * and the quoted text names the field in the error. A layout missing any of these eight views
   * therefore fails right here.
   */
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Both listeners call the same onViewClicked, which tells the two views apart by id.
    // DebouncingOnClickListener ignores a tap that comes right after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rbFeedback = Utils.findRequiredViewAsType(source, R.id.rb_feedback, "field 'rbFeedback'", RadioButton.class);
    target.rbReport = Utils.findRequiredViewAsType(source, R.id.rb_report, "field 'rbReport'", RadioButton.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_send, "field 'txtSend' and method 'onViewClicked'");
    target.txtSend = Utils.castView(view, R.id.txt_send, "field 'txtSend'", TextView.class);
    txtSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second call to unbind() finds target null and throws, so the bindings are cleared at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.txtTitle = null;
    target.toolbar = null;
    target.rbFeedback = null;
    target.rbReport = null;
    target.rgType = null;
    target.etDesc = null;
    target.txtSend = null;

    // The listeners are removed through the views saved in the constructor, because target's own
    // fields were set to null just above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    txtSendView.setOnClickListener(null);
    txtSendView = null;
  }
}
