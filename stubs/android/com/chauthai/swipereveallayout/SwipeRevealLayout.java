// Stand-in for SwipeRevealLayout (com.chauthai.swipereveallayout.SwipeRevealLayout): the main (last) child slides aside to reveal the secondary (first) child.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeRevealLayout extends FrameLayout {

    interface StateListener {
        void onStateChanged(boolean opened);
    }

    StateListener stateListener;
    private final int touchSlop;
    private boolean opened;
    private boolean dragging;
    private float downX;
    private float startTranslation;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    /**
     * The attribute set only reaches FrameLayout: the library's dragEdge and mode attributes are
     * never read here, and the open side is taken from where the first child sits.
     */
    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void open(boolean animation) {
        setOpened(true, animation);
    }

    public void close(boolean animation) {
        setOpened(false, animation);
    }

    private View mainView() {
        return getChildAt(getChildCount() - 1);
    }

    // How far the main view moves to open: the secondary's width, towards the side away from it.
    private float openOffset() {
        View secondary = getChildAt(0);
        boolean onLeft = secondary.getLeft() + secondary.getRight() < getWidth();
        return onLeft ? secondary.getWidth() : -secondary.getWidth();
    }

    /**
     * Opening only sets translationX on the main child, with a fixed 200 ms animation, whereas the
     * library moves the child's layout position through a ViewDragHelper.
     */
    private void setOpened(boolean open, boolean animation) {
        boolean changed = opened != open;
        opened = open;
        if (getChildCount() > 1) {
            View main = mainView();
            float target = open ? openOffset() : 0;
            main.animate().cancel();
            if (animation) {
                main.animate().translationX(target).setDuration(200);
            } else {
                main.setTranslationX(target);
            }
        }
        if (changed && stateListener != null) {
            stateListener.onStateChanged(open);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!dragging && getChildCount() > 1) {
            mainView().setTranslationX(opened ? openOffset() : 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        trackTouch(event);
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        trackTouch(event);
        return true;
    }

    private void trackTouch(MotionEvent event) {
        if (getChildCount() < 2) {
            return;
        }
        View main = mainView();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                main.animate().cancel();
                downX = event.getX();
                startTranslation = main.getTranslationX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                if (!dragging && Math.abs(dx) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    float offset = openOffset();
                    float x = startTranslation + dx;
                    main.setTranslationX(Math.max(Math.min(offset, 0), Math.min(Math.max(offset, 0), x)));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // Only the distance decides on release, past half the offset opens; the
                    // library also opens or closes on a fast fling.
                    setOpened(Math.abs(main.getTranslationX()) > Math.abs(openOffset()) / 2, true);
                }
                break;
            default:
                break;
        }
    }
}
