package com.welvotec.demo.callbacks;

/**
 * Callback that receives the position of the category chip that was tapped.
 */
public interface OnCountChangedListener {
    void onChipSelected(int position);
}
