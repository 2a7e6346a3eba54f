/*
 * Binds the back arrow and title of SaveVideoActivity to their views and sends arrow clicks to its
 * onViewClicked. unbind clears both fields, removes the listener and may run only once.
 */
package com.welvotec.demo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.blize.statusmaker.lyricalvideomaker.R;

public class SaveVideoActivity_ViewBinding implements Unbinder {
    private SaveVideoActivity target;

    /**
     * Kept so unbind can remove the click listener after target.ivLeft has been nulled.
     */
    private View ivLeftView;

    public  SaveVideoActivity_ViewBinding(final SaveVideoActivity target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        ivLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        // Nulling this.target before anything else makes a second call fail the null check and
        // throw.
        SaveVideoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ivLeft = null;
        target.txtTitle = null;
        ivLeftView.setOnClickListener((View.OnClickListener)null);
        this.ivLeftView = null;
    }
}
