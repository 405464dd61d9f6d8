package com.solbenex.defaultClasses.base;

/**
 * BaseActivity posts both progress calls to the UI thread, so presenters may call them from any
 * thread.
 */
public interface BaseView {
    /**
     * Showing this loader indicate that screen is currently busy performing some background
     * task and below can't work until this gets completed.
     */
    void showProgress();

    /**
     * Snap the loader from the screen.
     */
    void hideProgress();

    /**
     * This is used to show any message from presenter to view.
     *
     * @param message
     *         Message to be shown on screen
     */
    void showToast(String message);
}
