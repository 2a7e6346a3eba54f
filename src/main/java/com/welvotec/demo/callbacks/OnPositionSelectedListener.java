/*
 * Callback interface that gives its implementer one selected integer position.
 */
package com.welvotec.demo.callbacks;

public interface OnPositionSelectedListener {
    void onPositionSelected(int position);
}
