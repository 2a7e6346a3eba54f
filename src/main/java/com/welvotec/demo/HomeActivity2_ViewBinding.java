/*
 * Binds nineteen HomeActivity2 fields to views in source. Seven of them get debounced click
 * listeners that all call onViewClicked with the clicked view: the two back icons, the photo-video
 * and search icons, and the three tab icons. unbind() undoes this once: it nulls the target
 * reference and every bound field, then removes the listeners through the views kept below.
 */
package com.welvotec.demo;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.blize.statusmaker.lyricalvideomaker.R;
import com.welvotec.demo.lyrics.SlowScrollViewPager;

public class HomeActivity2_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), which is how a repeated unbind() is caught.
   */
  private HomeActivity2 target;

  /**
   * Each clickable view is kept in its own field so unbind() can remove its listener after the target's
   * fields are nulled.
   */
  private View imgBackView;

  private View imgPhotovideoView;

  private View imgSearchView;

  private View icBackView;

  private View favoritesView;

  private View homeallView;

  private View templatesView;

  /**
   * Each lookup throws if its id is missing from source, and the quoted text names the field and
   * method in the message, so a layout lacking any of these views fails at bind time.
   */
  public HomeActivity2_ViewBinding(HomeActivity2 target, View source) {
    this.target = target;

    View view;
    // Clickable views follow one pattern: find the plain View, cast it into the target field, keep
    // the View here, then attach a listener.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener filters rapid repeat clicks and then calls doClick. doClick
    // forwards the view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_photovideo, "field 'imgPhotovideo' and method 'onViewClicked'");
    target.imgPhotovideo = Utils.castView(view, R.id.img_photovideo, "field 'imgPhotovideo'", ImageView.class);
    imgPhotovideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onViewClicked'");
    target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
    imgSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", ImageView.class);
    icBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and type-checked in one call.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.videoPager = Utils.findRequiredViewAsType(source, R.id.videoPager, "field 'videoPager'", SlowScrollViewPager.class);
    // This field is a plain View, so no cast is needed.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.bt = Utils.findRequiredViewAsType(source, R.id.bt, "field 'bt'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.favorites, "field 'favorites' and method 'onViewClicked'");
    target.favorites = Utils.castView(view, R.id.favorites, "field 'favorites'", ImageView.class);
    favoritesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each tab's selected icon and animation are bound without listeners; only the plain tab icon
    // takes clicks.
    target.favoritesSelect = Utils.findRequiredViewAsType(source, R.id.favorites_select, "field 'favoritesSelect'", ImageView.class);
    target.favAnim = Utils.findRequiredViewAsType(source, R.id.fav_anim, "field 'favAnim'", LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.homeall, "field 'homeall' and method 'onViewClicked'");
    target.homeall = Utils.castView(view, R.id.homeall, "field 'homeall'", ImageView.class);
    homeallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeSelect = Utils.findRequiredViewAsType(source, R.id.home_select, "field 'homeSelect'", ImageView.class);
    target.homeAnim = Utils.findRequiredViewAsType(source, R.id.home_anim, "field 'homeAnim'", LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.templates, "field 'templates' and method 'onViewClicked'");
    target.templates = Utils.castView(view, R.id.templates, "field 'templates'", ImageView.class);
    templatesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.templatesSelect = Utils.findRequiredViewAsType(source, R.id.templates_select, "field 'templatesSelect'", ImageView.class);
    target.tempAnim = Utils.findRequiredViewAsType(source, R.id.temp_anim, "field 'tempAnim'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
    HomeActivity2 target = this.target;
    // Throws on a second call rather than touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.imgPhotovideo = null;
    target.imgSearch = null;
    target.icBack = null;
    target.etSearch = null;
    target.txtTitle = null;
    target.toolbar = null;
    target.videoPager = null;
    target.view = null;
    target.bt = null;
    target.favorites = null;
    target.favoritesSelect = null;
    target.favAnim = null;
    target.homeall = null;
    target.homeSelect = null;
    target.homeAnim = null;
    target.templates = null;
    target.templatesSelect = null;
    target.tempAnim = null;

    // Listeners are removed through the kept views because the target fields holding the same
    // views were nulled above.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgPhotovideoView.setOnClickListener(null);
    imgPhotovideoView = null;
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
    icBackView.setOnClickListener(null);
    icBackView = null;
    favoritesView.setOnClickListener(null);
    favoritesView = null;
    homeallView.setOnClickListener(null);
    homeallView = null;
    templatesView.setOnClickListener(null);
    templatesView = null;
  }
}
