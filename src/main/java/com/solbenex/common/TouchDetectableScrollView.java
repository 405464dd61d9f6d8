/*
 * Scroll view that reports the direction of each vertical scroll change to one optional listener.
 * Its only constructor takes an AttributeSet, so it is meant to be inflated from a layout.
 */
package com.solbenex.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class TouchDetectableScrollView extends ScrollView {
    OnMyScrollChangeListener myScrollChangeListener;

    public OnMyScrollChangeListener getMyScrollChangeListener() {
        return myScrollChangeListener;
    }


    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (myScrollChangeListener != null) {
            // t and oldt are the new and old vertical offsets, and a larger t means the view
            // scrolled further down. Equal offsets, as in a change that is only horizontal,
            // trigger no callback.
            if (t > oldt) {
                myScrollChangeListener.onScrollDown();
            } else if (t < oldt) {
                myScrollChangeListener.onScrollUp();
            }
        }
    }

    public void setMyScrollChangeListener(OnMyScrollChangeListener myScrollChangeListener) {
        this.myScrollChangeListener = myScrollChangeListener;
    }

    public TouchDetectableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnMyScrollChangeListener {
        void onScrollDown();

        void onScrollUp();
    }
}
