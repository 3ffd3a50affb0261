package com.alvovio.ui.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Calls onLoadMore when a downward scroll gets within VISIBLE_THRESHOLD items of the end. After
 * each page arrives, the caller must call setLoading(false) before another page is requested.
 */
public abstract class InfiniteScrollListener extends RecyclerView.OnScrollListener {
    // The minimum amount of items to have below your current scroll position
    // before loading more.
    private static final int VISIBLE_THRESHOLD = 5;
    private final LinearLayoutManager mLinearLayoutManager;
    private final int loadingItemCount;
    private int firstVisibleItem, visibleItemCount, totalItemCount;
    private int previousTotal = 0;

    private boolean loading = false; // True if we are still waiting for the last set of data to load.
    private boolean shouldLoad = true;
    private int current_page = 0;

    public InfiniteScrollListener(LinearLayoutManager linearLayoutManager) {
        this.mLinearLayoutManager = linearLayoutManager;
        this.loadingItemCount = 10; // expect 10 items for every loading session
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (dy < 0) {
            return; // ignore upward scrolls
        }
        visibleItemCount = mLinearLayoutManager.getChildCount();
        totalItemCount = mLinearLayoutManager.getItemCount();
        firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();
        synchronized (this) {
            // With pages of 10, a total of 20 passes and 23 does not. For example, 20 total, 4
            // visible and first visible 11 gives 16 <= 16, so a load starts.
            if (shouldLoad && !loading
                    && totalItemCount % loadingItemCount == 0 // for the last row can be less than
                    // limit, don't appear loading progress
                    && totalItemCount - visibleItemCount <= (firstVisibleItem + VISIBLE_THRESHOLD)) {
                // End has been reached
                current_page++;
                // current_page is increased first, so the first request asks for page 1.
                onLoadMore(current_page);
                loading = true;
            }
        }
    }

    public abstract void onLoadMore(int current_page);

    @Override
    public void onScrollStateChanged(RecyclerView view, int scrollState) {
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setShouldLoad(boolean shouldLoad) {
        this.shouldLoad = shouldLoad;
    }
}
