/*
 * Reads a page-indicator view's XML attributes and hands each value, after defaults and clamping,
 * to the object given to the constructor through its setters. The entry point c obtains the styled
 * attributes once and runs four readers over them: f for count and selection, e for colours, d for
 * animation settings and g for geometry. Each reader fetches its values and corrects out-of-range
 * ones before making its setter calls.
 */
package com.smarteist.autoimageslider.a.d.b;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import com.smarteist.autoimageslider.c_2;
import com.smarteist.autoimageslider.a.c.d.e_2;
import com.smarteist.autoimageslider.model.d_2;

public class a_2 {
    private com.smarteist.autoimageslider.a.d.c.a_2 a;

    public a_2(com.smarteist.autoimageslider.a.d.c.a_2 model) {
        this.a = model;
    }

    /**
     * Maps the stored animation-type integer to an enum constant. Each of 0 through 9 names one
     * constant, and any other value, such as 12 or -1, falls back to NONE.
     */
    private e_2 a(int index) {
        switch (index) {
            case 0:
                return e_2.NONE;
            case 1:
                return e_2.COLOR;
            case 2:
                return e_2.SCALE;
            case 3:
                return e_2.WORM;
            case 4:
                return e_2.SLIDE;
            case 5:
                return e_2.FILL;
            case 6:
                return e_2.THIN_WORM;
            case 7:
                return e_2.DROP;
            case 8:
                return e_2.SWAP;
            case 9:
                return e_2.SCALE_DOWN;
            default:
                return e_2.NONE;
        }
    }

    /**
     * Maps the stored RTL integer the same way: 0 gives On, 1 gives Off, and 2 or any unknown
     * value gives Auto, so 7 yields Auto.
     */
    public static d_2 b(int index) {
        switch (index) {
            case 0:
                return d_2.On;
            case 1:
                return d_2.Off;
            case 2:
                return d_2.Auto;
            default:
                return d_2.Auto;
        }
    }

    private void d(TypedArray typedArray) {
        boolean isInteractive = typedArray.getBoolean(c_2.PageIndicatorView_piv_interactiveAnimation, false);

        // An absent duration gives 350. A negative one, such as -50, is raised to 0 below, so the
        // duration passed on is never negative.
        int duration = typedArray.getInt(c_2.PageIndicatorView_piv_animationDuration, 350);
        if (duration < 0) {
            duration = 0;
        }

        int index = typedArray.getInt(c_2.PageIndicatorView_piv_animationType, e_2.NONE.ordinal());
        e_2 animationType = a(index);

        index = typedArray.getInt(c_2.PageIndicatorView_piv_rtl_mode, d_2.Off.ordinal());
        d_2 rtlMode = b(index);

        a.y(duration);
        a.E(isInteractive);
        a.z(animationType);
        a.N(rtlMode);
    }

    private void e(TypedArray typedArray) {
        int unselectedColor = typedArray.getColor(c_2.PageIndicatorView_piv_unselectedColor, Color.parseColor("#33ffffff"));
        int selectedColor = typedArray.getColor(c_2.PageIndicatorView_piv_selectedColor, Color.parseColor("#ffffff"));

        a.T(unselectedColor);
        a.P(selectedColor);
    }

    private void f(TypedArray typedArray) {
        int viewPagerId = typedArray.getResourceId(c_2.PageIndicatorView_piv_viewPager, -1);
        boolean autoVisibility = typedArray.getBoolean(c_2.PageIndicatorView_piv_autoVisibility, true);
        boolean isDynamic = typedArray.getBoolean(c_2.PageIndicatorView_piv_dynamicCount, false);

        int count = typedArray.getInt(c_2.PageIndicatorView_piv_count, -1);
        // The count falls back to 3 both when the attribute is absent and when it is written as
        // -1.
        if (count == -1) {
            count = 3;
        }

        // The selection is clamped into the index range. With count 3, a value of 5 becomes 2 and
        // -4 becomes 0. When count is 0 or negative only the lower bound applies, so 5 stays 5.
        int position = typedArray.getInt(c_2.PageIndicatorView_piv_select, 0);
        if (position < 0) {
            position = 0;
        } else if (count > 0) {
            if (position > count - 1) {
                position = count - 1;
            }
        }

        a.U(viewPagerId);
        a.A(autoVisibility);
        a.C(isDynamic);
        a.B(count);
        a.Q(position);
        a.R(position);
        a.F(position);
    }

    private void g(TypedArray typedArray) {
        // Only a stored 0 gives HORIZONTAL; every other integer gives VERTICAL.
        com.smarteist.autoimageslider.a.d.c.b_2 orientation = typedArray.getInt(c_2.PageIndicatorView_piv_orientation,
                com.smarteist.autoimageslider.a.d.c.b_2.HORIZONTAL.ordinal()) == 0
                ? com.smarteist.autoimageslider.a.d.c.b_2.HORIZONTAL : com.smarteist.autoimageslider.a.d.c.b_2.VERTICAL;

        // getDimension returns pixels as a float and the cast truncates, so 12.7 becomes 12.
        int radiusDp = (int) typedArray.getDimension(c_2.PageIndicatorView_piv_radius, com.smarteist.autoimageslider.a.e.b_2.a(6));
        if (radiusDp < 0) {
            radiusDp = 0;
        }

        int paddingDp = (int) typedArray.getDimension(c_2.PageIndicatorView_piv_padding, com.smarteist.autoimageslider.a.e.b_2.a(8));
        if (paddingDp < 0) {
            paddingDp = 0;
        }

        // Keeps the factor within 0.3 to 1: 1.5 becomes 1 and 0.1 becomes 0.3.
        float scaleFactor = typedArray.getFloat(c_2.PageIndicatorView_piv_scaleFactor, 0.7f);
        if (scaleFactor < 0.3f) {
            scaleFactor = 0.3f;
        } else if (scaleFactor > 1) {
            scaleFactor = 1;
        }

        // With radius 10 and a stroke of 14 under FILL, the stroke passed on is 10. Under any
        // other animation type it is 0.
        int strokeDp = (int) typedArray.getDimension(c_2.PageIndicatorView_piv_strokeWidth, com.smarteist.autoimageslider.a.e.b_2.a(1));

        // Stroke never exceeds the radius and only applies to the fill animation
        if (strokeDp > radiusDp) {
            strokeDp = radiusDp;
        }
        // Reads a.b() after d has already passed the animation type through z, which is why c
        // calls g last.
        if (a.b() != e_2.FILL) {
            strokeDp = 0;
        }

        a.M(radiusDp);
        a.G(orientation);
        a.H(paddingDp);
        a.O(scaleFactor);
        a.S(strokeDp);
    }

    public void c(Context context, AttributeSet attributeSet) {
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, c_2.PageIndicatorView, 0, 0);

        f(typedArray);
        e(typedArray);
        d(typedArray);
        g(typedArray);

        // Recycled only after all four readers are done. The array must not be read after this.
        typedArray.recycle();
    }
}
