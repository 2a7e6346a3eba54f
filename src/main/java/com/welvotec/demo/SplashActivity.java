/*
 * Shows a splash screen whose logo fades in, then after 1600 ms opens HomeActivity and closes
 * itself. The animation and the delayed transition are started from onResume rather than onCreate,
 * so they begin again each time the screen returns. onStop and onDestroy remove the pending
 * transition, so a hidden or destroyed splash does not open the next screen.
 */
package com.welvotec.demo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blize.statusmaker.lyricalvideomaker.R;

public class SplashActivity extends MainActivity {


    private Handler handler;
    private Runnable transitionRunnable;
    @BindView(R.id.img_logo)
    ImageView imgLogo;

    @BindView(R.id.ll_logo)
    LinearLayout llLogo;

    @BindView(R.id.txt_name)
    TextView txtName;
    private Animation fadeAnimation;

    private void setupComponents() {
        // A transition still pending from an earlier resume is cancelled first.
        if (this.handler != null) {
            this.handler.removeCallbacks(this.transitionRunnable);
        }
        this.handler = new Handler();
        this.fadeAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_translate);
        this.llLogo.startAnimation(this.fadeAnimation);
        // The runnable is kept in transitionRunnable so removeCallbacks can cancel exactly this
        // post.
        this.handler.postDelayed(this.transitionRunnable = new Runnable() {
            public void run() {
                SplashActivity.this.startActivity(new Intent(SplashActivity.this, HomeActivity.class));
                SplashActivity.this.finish();
            }
        }, 1600);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hjhjdncmkl);
        ButterKnife.bind(this);
    }

    protected void onDestroy() {
        super.onDestroy();
        if (this.handler != null) {
            this.handler.removeCallbacks(this.transitionRunnable);
        }
    }

    protected void onResume() {
        super.onResume();
        setupComponents();
    }

    /**
     * Leaving before 1600 ms cancels the transition; the next onResume restarts the full delay and
     * animation.
     */
    protected void onStop() {
        super.onStop();
        this.llLogo.clearAnimation();
        if (this.handler != null) {
            this.handler.removeCallbacks(this.transitionRunnable);
        }
    }
}
