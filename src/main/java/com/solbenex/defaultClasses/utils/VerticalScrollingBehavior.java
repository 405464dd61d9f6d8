package com.solbenex.defaultClasses.utils;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@SuppressWarnings("WeakerAccess")
public abstract class VerticalScrollingBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    /**
     * Unconsumed scroll summed since the last direction change; reset to 0 whenever the sign of
     * dyUnconsumed flips.
     */
    private int scrollOffset = 0;
    /**
     * Pre-scroll dy summed since the last direction change, kept apart from scrollOffset so the
     * two phases do not mix.
     */
    private int nestedScrollOffset = 0;
    /**
     * Stays 0 until the first sign flip away from an opposite offset, so the first scroll may
     * report direction 0.
     */
    private int scrollDirection = 0;
    private int nestedScrollDirection = 0;

    public VerticalScrollingBehavior() {
    }

    public VerticalScrollingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(CoordinatorLayout coordinatorLayout, V child, WindowInsetsCompat insets) {
        super.onApplyWindowInsets(coordinatorLayout, child, insets);
        return insets;
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);

        // Reset only when the new delta opposes the running offset; e.g. offset -30 then
        // dyUnconsumed 10 gives offset 10 and direction 1.
        if (dyUnconsumed > 0 && scrollOffset < 0) {
            scrollOffset = 0;
            scrollDirection = 1;

        } else if (dyUnconsumed < 0 && scrollOffset > 0) {
            scrollOffset = 0;
            scrollDirection = -1;
        }

        // Added after the reset so the offset starts from this delta on a reversal.
        scrollOffset += dyUnconsumed;

        // Passes dyConsumed, not dyUnconsumed, alongside the unconsumed offset.
        onVerticalScroll(coordinatorLayout, child, scrollDirection, dyConsumed, scrollOffset);
    }

    /**
     * @param consumed:         Length 2 array. Index 0 corresponds to dx and index 1 corresponds to dy.
     */
    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dx, int dy, int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);

        // Same flip rule as onNestedScroll, applied to the pre-scroll dy.
        if (dy > 0 && nestedScrollOffset < 0) {
            nestedScrollOffset = 0;
            nestedScrollDirection = 1;

        } else if (dy < 0 && nestedScrollOffset > 0) {
            nestedScrollOffset = 0;
            nestedScrollDirection = -1;
        }

        nestedScrollOffset += dy;

        // Subclasses may write into consumed; index 1 is the dy they take.
        onVerticalPreScroll(coordinatorLayout, child, target, dx, dy, consumed, nestedScrollDirection);
    }

    /**
     * Called when a nested scroll has been accepted by the CoordinatorLayout.
     */
    @Override
    public void onNestedScrollAccepted(CoordinatorLayout coordinatorLayout, V child, View directTargetChild, View target, int nestedScrollAxes) {
        super.onNestedScrollAccepted(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX, float velocityY) {
        return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }

    protected abstract boolean onVerticalFling(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX, float velocityY, @ScrollDirection int scrollDirection);

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX, float velocityY, boolean consumed) {
        super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);

        // A zero velocityY counts as -1, and this overwrites the pre-scroll direction.
        nestedScrollDirection = velocityY > 0 ? 1 : -1;

        return onVerticalFling(coordinatorLayout, child, target, velocityX, velocityY, nestedScrollDirection);
    }

    /**
     * Called when a descendant of the CoordinatorLayout attempts to initiate a nested scroll.
     */
    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child, View directTargetChild, View target, int nestedScrollAxes) {
        // Accepts only vertical nested scrolls, so horizontal ones never reach these callbacks.
        return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public Parcelable onSaveInstanceState(CoordinatorLayout parent, V child) {
        return super.onSaveInstanceState(parent, child);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target) {
        super.onStopNestedScroll(coordinatorLayout, child, target);
    }

    /**
     * Called when the scrolling has occurred vertically
     *
     * @param scrollDirection:  Direction of the scroll
     * @param dyConsumed:       Amount of scroll in pixels
     * @param scrollOffset:     Unconsumed scroll accumulated since the last change of direction
     */

    public abstract void onVerticalScroll(CoordinatorLayout coordinatorLayout, V child, @ScrollDirection int scrollDirection, int dyConsumed, int scrollOffset);

    /**
     * Called when scrolling is about to occur vertically.
     *
     * @param target:           View being scrolled
     * @param dx:               Horizontal scroll amount
     * @param dy:               Vertical scroll amount
     * @param consumed:         Length 2 array. Indices 0 and 1 correspond to dx and dy respectively
     * @param scrollDirection   Direction of scroll
     */
    public abstract void onVerticalPreScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dx, int dy, int[] consumed, @ScrollDirection int scrollDirection);

    // 1 when scrolling towards positive y, -1 when scrolling towards negative y
    @Retention(RetentionPolicy.SOURCE)
    public @interface ScrollDirection {
    }
}
