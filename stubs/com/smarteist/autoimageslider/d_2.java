// Stand-in for the slider library's SliderAnimations (page transform choice; stored only).
package com.smarteist.autoimageslider;

public enum d_2 {
    /**
     * Only one value; the library offers many page transforms.
     */
    SIMPLETRANSFORMATION
}
