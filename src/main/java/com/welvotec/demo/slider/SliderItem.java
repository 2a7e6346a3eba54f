/*
 * Immutable pair of a caption and a drawable resource id for one slider page; SliderAdapter reads
 * both when binding.
 */
package com.welvotec.demo.slider;

/**
 * One page of the home screen's image slider: a caption and the drawable shown behind it.
 */
public class SliderItem {
    private String description;
    private int imageRes;

    public SliderItem(String description, int imageRes) {
        this.description = description;
        this.imageRes = imageRes;
    }

    public String getDescription() {
        return description;
    }

    public int getImageRes() {
        return imageRes;
    }
}
