package com.cy.router.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.cy.router.utils.NetworkMonitor;

import io.supercharge.shimmerlayout.ShimmerLayout;

/**
 * A shimmering "loading" panel that asks its LoadingListener for data: once when the listener is
 * set, and again on a tap after a load has stopped (retry). Keeps the page a paged loader is at.
 */
public class ShimmerLayoutSimple extends ShimmerLayout {
    public LoadingListener loadingListener;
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
                    loadingListener.onLoad(isConnected());
                }
            }
        });
    }

    public boolean isConnected() {
        return NetworkMonitor.isNetworkAvailable(getContext());
    }

    public void setLoadingListener(LoadingListener listener) {
        this.loadingListener = listener;
        listener.onLoad(isConnected());
    }

    public void startLoading() {
        loading = true;
        setVisibility(VISIBLE);
        startShimmerAnimation();
    }

    public void stopLoading() {
        loading = false;
        stopShimmerAnimation();
    }

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public interface LoadingListener {
        void onLoad(boolean isWifiOrMobileDataConnected);
    }
}
