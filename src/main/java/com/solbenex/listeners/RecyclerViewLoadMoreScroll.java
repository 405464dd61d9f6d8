/*
 * Watches downward scrolling of a RecyclerView and calls the load-more listener when the last
 * visible position comes within threshold of the item count. Each downward scroll reads the layout
 * manager again and gets the last visible position for staggered, grid or linear layouts. After
 * one call, the loading flag stays set, so later scrolls make no further call.
 */
package com.solbenex.listeners;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class RecyclerViewLoadMoreScroll extends RecyclerView.OnScrollListener {
    private OnLoadMoreListener loadMoreListener;
    private int totalItemCount;
    private int threshold;
    private int lastPosition;
    private boolean loading;
    private RecyclerView.LayoutManager layoutManager;

    /**
     * Seeds from the first element, so negative positions still compare correctly; an empty array
     * yields 0. For example, {4, 7, 6} gives 7.
     */
    public int findMaxValue(int[] values) {
        int max = 0;
        for (int i = 0; i < values.length; i++) {
            if (i == 0) {
                max = values[i];
            } else if (values[i] > max) {
                max = values[i];
            }
        }
        return max;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Upward or zero movement leaves all state untouched.
        if (dy <= 0) { //check for scroll down
            return;
        }
        layoutManager = recyclerView.getLayoutManager();
        totalItemCount = layoutManager.getItemCount();
        // Passing null lets the staggered manager allocate an array holding one last position per
        // span.
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            lastPosition = findMaxValue(((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions((int[]) null));

        } else if (layoutManager instanceof GridLayoutManager) {
            lastPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();

        } else if (layoutManager instanceof LinearLayoutManager) {
            lastPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }

        // Example: with 20 items, threshold 3 and last visible position 17, 20 <= 20 holds and the
        // listener fires.
        if (!loading && totalItemCount <= (lastPosition + threshold)) {

            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore();
            }
            loading = true;
        }
    }

}
