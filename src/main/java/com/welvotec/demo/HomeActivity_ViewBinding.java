/*
 * Wires HomeActivity's view fields to the views of an inflated layout, adds click handling, and
 * undoes both on request. The constructor finds each view by id in source, casts it to the field's
 * declared type and stores it on target. Seven of these views also get a listener that forwards
 * every click to target.onViewClicked(v), and this object keeps those seven views in its own
 * fields. unbind must come after construction and at most once: it clears the target fields and
 * removes the seven listeners, and a second call throws.
 */
package com.welvotec.demo;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.blize.statusmaker.lyricalvideomaker.R;
import com.google.android.material.navigation.NavigationView;
import com.wang.avi.AVLoadingIndicatorView;

public class HomeActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, which nulls it to mark the binding as cleared; the double-unbind
     * check tests exactly this field.
     */
    private HomeActivity target;

    /**
     * Each of these seven fields holds a view that has a click listener, so unbind can still reach
     * it to remove the listener after the matching field on target has been nulled.
     */
    private View imgActionView;
    private View statusSaverView;
    private View shortVideoView;
    private View feedbackView;
    private View shareView;
    private View rateView;
    private View privacyView;

    public  HomeActivity_ViewBinding(final HomeActivity target, View source) {
        this.target = target;

        // findRequiredView throws if the layout has no view with this id, and the quoted text
        // names the field and method in that error. The view is looked up once, then cast for the
        // field and reused for the listener.
        View view = Utils.findRequiredView(source, R.id.img_action, "field 'imgAction' and method 'onViewClicked'");
        target.imgAction = Utils.castView(view, R.id.img_action, "field 'imgAction'", ImageView.class);
        imgActionView = view;
        // Every click reaches one shared handler with the clicked view passed in, so onViewClicked
        // has to tell the seven sources apart by that view. The debouncing listener suppresses
        // rapid repeated clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views with no click handler are found and cast in one step, so a view of the wrong type
        // fails here rather than later, when the field is used.
        target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
        target.llLoder = Utils.findRequiredViewAsType(source, R.id.ll_loder, "field 'llLoder'", LinearLayout.class);
        target.llVideoMaker = Utils.findRequiredViewAsType(source, R.id.ll_videoMaker, "field 'llVideoMaker'", LinearLayout.class);
        target.llCreation = Utils.findRequiredViewAsType(source, R.id.ll_creation, "field 'llCreation'", LinearLayout.class);
        target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
        target.flView = Utils.findRequiredViewAsType(source, R.id.fl_view, "field 'flView'", FrameLayout.class);
        target.txtErrorAction = Utils.findRequiredViewAsType(source, R.id.txt_errorAction, "field 'txtErrorAction'", TextView.class);
        target.llErrorInfo = Utils.findRequiredViewAsType(source, R.id.ll_errorInfo, "field 'llErrorInfo'", LinearLayout.class);
        target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
        target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
        // This uses the same lookup, cast and listener pattern as imgAction. Each clickable view
        // is stored in its own field before its listener is set.
        View view1 = Utils.findRequiredView(source, R.id.ll_statusSaver, "field 'llStatusSaver' and method 'onViewClicked'");
        target.llStatusSaver = Utils.castView(view1, R.id.ll_statusSaver, "field 'llStatusSaver'", LinearLayout.class);
        statusSaverView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llPhotoVideo = Utils.findRequiredViewAsType(source, R.id.ll_photoVideo, "field 'llPhotoVideo'", LinearLayout.class);
        View view2 = Utils.findRequiredView(source, R.id.ll_shortVideo, "field 'llShortVideo' and method 'onViewClicked'");
        target.llShortVideo = Utils.castView(view2, R.id.ll_shortVideo, "field 'llShortVideo'", LinearLayout.class);
        shortVideoView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.switchSound = Utils.findRequiredViewAsType(source, R.id.switch_sound, "field 'switchSound'", Switch.class);
        target.llTapSound = Utils.findRequiredViewAsType(source, R.id.ll_tapSound, "field 'llTapSound'", LinearLayout.class);
        View view3 = Utils.findRequiredView(source, R.id.ll_feedback, "field 'llFeedback' and method 'onViewClicked'");
        target.llFeedback = Utils.castView(view3, R.id.ll_feedback, "field 'llFeedback'", LinearLayout.class);
        feedbackView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onViewClicked'");
        target.llShare = Utils.castView(view4, R.id.ll_share, "field 'llShare'", LinearLayout.class);
        shareView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.ll_rate, "field 'llRate' and method 'onViewClicked'");
        target.llRate = Utils.castView(view5, R.id.ll_rate, "field 'llRate'", LinearLayout.class);
        rateView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.ll_privacy, "field 'llPrivacy' and method 'onViewClicked'");
        target.llPrivacy = Utils.castView(view6, R.id.ll_privacy, "field 'llPrivacy'", LinearLayout.class);
        privacyView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The drawer and its navigation view are bound last. Like every other field here, they
        // must exist in the layout or the constructor throws.
        target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    }

    @Override
    public void unbind() {
        // Reading target into a local and then nulling the field means a second unbind call sees
        // null and throws instead of clearing twice.
        HomeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling every bound field lets target drop its references to the layout's views.
        target.imgAction = null;
        target.avi = null;
        target.llLoder = null;
        target.llVideoMaker = null;
        target.llCreation = null;
        target.llInfo = null;
        target.flView = null;
        target.txtErrorAction = null;
        target.llErrorInfo = null;
        target.rlMain = null;
        target.imgLogo = null;
        target.llStatusSaver = null;
        target.llPhotoVideo = null;
        target.llShortVideo = null;
        target.switchSound = null;
        target.llTapSound = null;
        target.llFeedback = null;
        target.llShare = null;
        target.llRate = null;
        target.llPrivacy = null;
        target.navView = null;
        target.drawerLayout = null;
        // Each listener holds the final target captured in the constructor, so removing it stops
        // these views from reaching target after unbind. The view fields are nulled next.
        imgActionView.setOnClickListener((View.OnClickListener)null);
        this.imgActionView = null;
        statusSaverView.setOnClickListener((View.OnClickListener)null);
        this.statusSaverView = null;
        shortVideoView.setOnClickListener((View.OnClickListener)null);
        this.shortVideoView = null;
        feedbackView.setOnClickListener((View.OnClickListener)null);
        this.feedbackView = null;
        shareView.setOnClickListener((View.OnClickListener)null);
        this.shareView = null;
        rateView.setOnClickListener((View.OnClickListener)null);
        this.rateView = null;
        privacyView.setOnClickListener((View.OnClickListener)null);
        this.privacyView = null;
    }
}
