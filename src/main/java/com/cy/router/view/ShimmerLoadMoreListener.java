package com.cy.router.view;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import recycler.ConcatAdapterHolder;

/**
 * Load more: when the list is scrolled to its end, holds at least a full page and no load is
 * running, the shimmer's listener is asked for the next page.
 */
public class ShimmerLoadMoreListener extends RecyclerView.OnScrollListener {
    public final ShimmerLayoutSimple shimmerLayout;
    public final ConcatAdapterHolder adapterHolder;
    public final int pageSize;
    public final int color;
    public final ShimmerLayoutSimple.LoadingListener listener;

    public ShimmerLoadMoreListener(ShimmerLayoutSimple shimmerLayout, ConcatAdapterHolder adapterHolder, int pageSize,
                                   int color, ShimmerLayoutSimple.LoadingListener listener) {
        this.shimmerLayout = shimmerLayout;
        this.adapterHolder = adapterHolder;
        this.pageSize = pageSize;
        this.color = color;
        this.listener = listener;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        int count = adapterHolder.concatAdapter.getItemCount();
        if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)
                && !shimmerLayout.loading && count >= pageSize) {
            listener.onLoad(false);
        }
    }
}
