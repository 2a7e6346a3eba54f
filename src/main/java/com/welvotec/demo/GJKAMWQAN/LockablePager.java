/*
 * A ViewPager whose swiping can be switched off. While the flag is false, both touch hooks return
 * false without calling the superclass, so the pager neither intercepts nor handles touches and a
 * swipe cannot move it. The flag starts true and changes only through setPagingEnabled.
 */
package com.welvotec.demo.GJKAMWQAN;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class LockablePager extends androidx.viewpager.widget.ViewPager {
    private boolean pagingEnabled = true;

    public LockablePager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if (pagingEnabled) {
            return super.onInterceptTouchEvent(motionEvent);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (pagingEnabled) {
            return super.onTouchEvent(motionEvent);
        }
        return false;
    }

    public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }
}
