/*
 * Callback interface that gives its implementer one selected String value.
 */
package com.welvotec.demo.callbacks;

public interface OnTextSelectedListener {
    void onTextSelected(String text);
}
