/*
 * Single-method callback invoked when a scrolling list needs its next page.
 */
package com.solbenex.listeners;

public interface OnLoadMoreListener {

    void onLoadMore();

}
