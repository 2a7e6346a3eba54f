package com.welvotec.demo.callbacks;

/**
 * Callback that receives a size value when some count changes.
 */
public interface OnCountChangedListener {
    void onCountChanged(int size);
}
