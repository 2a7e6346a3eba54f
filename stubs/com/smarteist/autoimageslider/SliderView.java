// Stand-in for the slider library's SliderView: a ViewPager showing the adapter's pages through the
// looping adapter b.a_2; l() (startAutoCycle) moves to the next page every scrollTimeInSec seconds.
// Indicator and transform settings are only stored.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.smarteist.autoimageslider.a.c.d.e_2;
import com.smarteist.autoimageslider.b.a_2;

public class SliderView extends FrameLayout {
    private final ViewPager viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int scrollTimeInSec = 2;
    private int autoCycleDirection;
    private int indicatorSelectedColor;
    private int indicatorUnselectedColor;
    private e_2 indicatorAnimation;
    private d_2 sliderTransformAnimation;

    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            // Always steps forward and ignores autoCycleDirection, while the library can also
            // cycle left or back and forth.
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
            handler.postDelayed(this, scrollTimeInSec * 1000L);
        }
    };

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setSliderAdapter(f_2 adapter) {
        a_2 looping = new a_2(adapter);
        viewPager.setAdapter(looping);
        viewPager.setCurrentItem(looping.v(0), false);
    }

    public void setIndicatorAnimation(e_2 animation) {
        indicatorAnimation = animation;
    }

    public void setSliderTransformAnimation(d_2 animation) {
        sliderTransformAnimation = animation;
    }

    public void setAutoCycleDirection(int direction) {
        autoCycleDirection = direction;
    }

    public void setIndicatorSelectedColor(int color) {
        indicatorSelectedColor = color;
    }

    public void setIndicatorUnselectedColor(int color) {
        indicatorUnselectedColor = color;
    }

    public void setScrollTimeInSec(int seconds) {
        scrollTimeInSec = seconds;
    }

    public void l() {
        handler.removeCallbacks(cycle);
        handler.postDelayed(cycle, scrollTimeInSec * 1000L);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(cycle);
        super.onDetachedFromWindow();
    }
}
