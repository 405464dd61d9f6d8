/*
 * Contract for item clicks: the clicked view plus zero or more values of type T.
 */
package com.solbenex.defaultClasses.callbacks;

import android.view.View;

public interface OnItemClickListener<T> {
    void onItemClick(View view, T... t);
}
