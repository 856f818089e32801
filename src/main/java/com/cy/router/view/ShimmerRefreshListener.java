/*
 * Handles a swipe-to-refresh by setting the shimmer layout's page back to 1 before asking the
 * listener for a fresh load with refresh true, so the listener already sees page 1.
 */
package com.cy.router.view;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh: back to the first page, loaded again by the shimmer's listener.
 */
public class ShimmerRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ShimmerLayoutSimple shimmerLayout;
    public final ShimmerLayoutSimple.LoadingListener listener;

    public ShimmerRefreshListener(ShimmerLayoutSimple shimmerLayout, ShimmerLayoutSimple.LoadingListener listener) {
        this.shimmerLayout = shimmerLayout;
        this.listener = listener;
    }

    @Override
    public void onRefresh() {
        shimmerLayout.setPage(1);
        listener.onLoad(true);
    }
}
