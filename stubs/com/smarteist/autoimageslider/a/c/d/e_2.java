// Stand-in for the slider library's indicator AnimationType.
package com.smarteist.autoimageslider.a.c.d;

public enum e_2 {
    NONE, COLOR, SCALE, WORM, SLIDE, FILL, THIN_WORM, DROP, SWAP, SCALE_DOWN
}
