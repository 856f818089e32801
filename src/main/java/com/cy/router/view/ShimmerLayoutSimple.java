package com.cy.router.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.rvadapterniubility.refreshrv.GridRefreshLayout;

import io.supercharge.shimmerlayout.ShimmerLayout;
import recycler.ConcatAdapterHolder;

/**
 * A shimmering "loading" panel over a list that asks its LoadingListener for data: the first page
 * when the listener is set, again on a tap after a load stopped (retry), on pull-to-refresh
 * (ShimmerRefreshListener) and for the next page (ShimmerLoadMoreListener). Keeps the page the
 * list is at (pages count from 1).
 */
public class ShimmerLayoutSimple extends ShimmerLayout {
    public LoadingListener loadingListener;
    public RecyclerView.OnScrollListener loadMoreListener;
    public boolean loading;
    public Integer page = 1;

    public ShimmerLayoutSimple(Context context) {
        this(context, null);
    }

    public ShimmerLayoutSimple(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!loading && loadingListener != null) {
                    loadingListener.onLoad(true);
                }
            }
        });
    }

    public void setLoadingListener(LoadingListener listener) {
        this.loadingListener = listener;
        listener.onLoad(true);
    }

    /**
     * The first load of a grid with pull-to-refresh and load-more, both asking listener.
     */
    public void startLoadWithRefresh(GridRefreshLayout view, int color, ConcatAdapterHolder adapterHolder, LoadingListener listener) {
        view.setThemeColor(color);
        view.setOnRefreshListener(new ShimmerRefreshListener(this, listener));
        loadMoreListener = new ShimmerLoadMoreListener(this, adapterHolder, 10, color, listener);
        view.getRecyclerView().addOnScrollListener(loadMoreListener);
        view.getRecyclerView().setAdapter(adapterHolder.concatAdapter);
        setLoadingListener(listener);
    }

    public void startLoading() {
        loading = true;
        startShimmerAnimation();
    }

    public void stopLoading() {
        loading = false;
        stopShimmerAnimation();
    }

    /**
     * The load is over: the shimmer stops, then callback hands the page to the list.
     */
    public void finish(FinishCallback callback) {
        stopLoading();
        callback.onDone();
    }

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public interface LoadingListener {
        /**
         * @param refresh load from the first page and replace the list (else the next page is added)
         */
        void onLoad(boolean refresh);
    }

    public interface FinishCallback {
        void onDone();
    }
}
