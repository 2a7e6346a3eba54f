// Stand-in for the slider library's DensityUtils (a = dpToPx).
package com.smarteist.autoimageslider.a.e;

import android.content.res.Resources;

public class b_2 {
    public static int a(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
