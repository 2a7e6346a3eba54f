/*
 * ViewPager that the user cannot drag, so pages change only when code selects them, for example
 * through setCurrentItem. Each page change is animated with deceleration over a fixed time, set up
 * once in the constructor by replacing the pager's internal scroller through reflection.
 */
package com.welvotec.demo.lyrics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class SlowScrollViewPager extends ViewPager {

    public SlowScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller();
    }

    // Swaps the pager's private scroller for one with a fixed scroll duration
    private void initScroller() {
        try {
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            scrollerField.set(this, new FixedDurationScroller(getContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepts, so touches still reach the child views.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Consumes no touch, so a swipe never moves between pages.
        return false;
    }

    /**
     * Ignores whatever duration the pager computes from distance or velocity.
     */
    public class FixedDurationScroller extends Scroller {

        public FixedDurationScroller(Context context) {
            super(context,new DecelerateInterpolator());
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // Always use 350ms
            super.startScroll(startX, startY, dx, dy, 350);
        }
    }
}
