/*
 * Generic callback that passes a clicked view along with a model value of type T.
 */
package com.welvotec.demo.callbacks;

import android.view.View;

public interface OnItemClickListener<T> {
    void onItemClick(View v, T model);
}
