// Stand-in for the slider library's indicator Orientation.
package com.smarteist.autoimageslider.a.d.c;

public enum b_2 {
    HORIZONTAL, VERTICAL
}
