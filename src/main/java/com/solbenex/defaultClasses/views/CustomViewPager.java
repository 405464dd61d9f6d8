/*
 * Adds a pagingEnabled flag to ViewPager. While the flag is false, the key, intercept and touch
 * handlers return false without calling the pager's own handling, so swipes and arrow keys cannot
 * change the page. The flag can be toggled at any time through setPagingEnabled.
 */
package com.solbenex.defaultClasses.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * Custom ViewPager to disable swipes.
 */
public class CustomViewPager extends ViewPager {

    /**
     * Set to true by both constructors, so paging works until it is switched off.
     */
    private boolean pagingEnabled;

    public CustomViewPager(Context context) {
        super(context);
        pagingEnabled = true;
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pagingEnabled = true;
    }

    @Override
    public boolean executeKeyEvent(KeyEvent event) {
        // The && short-circuits, so while paging is disabled super never sees the event.
        return this.pagingEnabled && super.executeKeyEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false here also lets child views receive touches that the pager would
        // otherwise steal for a swipe.
        return this.pagingEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return this.pagingEnabled && super.onTouchEvent(event);
    }

    public void setPagingEnabled(boolean enable) {
        this.pagingEnabled = enable;
    }
}
