/*
 * Vertical list counterpart of the grid refresh layout: it owns a VerticalRecyclerView filling the
 * layout and reports pull-to-refresh to a RefreshListener passed in setAdapter. Pulling can also
 * be switched off through setRefreshMode. Callers end each refresh with finishRefresh.
 */
package com.cy.rvadapterniubility.refreshrv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cy.rvadapterniubility.recyclerview.VerticalRecyclerView;

import refresh.RefreshEvent;
import refresh.RefreshListener;

/**
 * 可下拉刷新的竖直列表
 */
public class LinearRefreshLayout extends SwipeRefreshLayout {
    /**
     * Written by setRefreshMode and reapplied by setAdapter, so a mode chosen before the adapter
     * is attached still holds afterwards.
     */
    public boolean refreshEnabled = true;
    private final VerticalRecyclerView recyclerView;

    public LinearRefreshLayout(@NonNull Context context) {
        this(context, null);
    }

    public LinearRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Built in the constructor, so getRecyclerView never returns null.
        recyclerView = new VerticalRecyclerView(context);
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public VerticalRecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setAdapter(RecyclerView.Adapter adapter, final RefreshListener listener) {
        // Reapplies the stored flag here because setRefreshMode may have run earlier.
        setEnabled(refreshEnabled);
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A new RefreshEvent is made on every pull, wrapping this layout for the listener.
                listener.onRefresh(new RefreshEvent(LinearRefreshLayout.this));
            }
        });
        recyclerView.setAdapter(adapter);
    }

    public void setThemeColor(int color) {
        setColorSchemeColors(color);
    }

    public void finishRefresh() {
        // Stops the spinner; pulling again starts a new refresh.
        setRefreshing(false);
    }

    /**
     * mode小于0时关闭下拉刷新
     */
    public void setRefreshMode(int mode) {
        // For example, -1 disables pulling, while 0 or any positive value enables it; the mode
        // value itself is not kept.
        refreshEnabled = mode >= 0;
        setEnabled(refreshEnabled);
    }
}
