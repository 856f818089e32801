/*
 * SwipeRefreshLayout that creates its own GridRecyclerView filling the whole layout and forwards
 * each pull-to-refresh gesture to a RefreshListener. The listener is supplied together with the
 * adapter in setAdapter. Callers call finishRefresh once their reload is done, which hides the
 * spinner.
 */
package com.cy.rvadapterniubility.refreshrv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cy.rvadapterniubility.recyclerview.GridRecyclerView;

import refresh.RefreshEvent;
import refresh.RefreshListener;

/**
 * 可下拉刷新的网格列表
 */
public class GridRefreshLayout extends SwipeRefreshLayout {
    /**
     * Read only inside setAdapter; changing it afterwards has no effect until setAdapter runs
     * again.
     */
    public boolean refreshEnabled = true;
    private final GridRecyclerView recyclerView;

    public GridRefreshLayout(@NonNull Context context) {
        this(context, null);
    }

    public GridRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Created in code rather than inflated, so the grid always exists and is the layout's only
        // child.
        recyclerView = new GridRecyclerView(context);
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public GridRecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setAdapter(RecyclerView.Adapter adapter, final RefreshListener listener) {
        // Disabling the layout stops the pull gesture; the list inside still scrolls.
        setEnabled(refreshEnabled);
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Each refresh wraps this layout in a new RefreshEvent, giving the listener a
                // handle back to the layout that fired it.
                listener.onRefresh(new RefreshEvent(GridRefreshLayout.this));
            }
        });
        recyclerView.setAdapter(adapter);
    }

    public void setThemeColor(int color) {
        setColorSchemeColors(color);
    }

    public void finishRefresh() {
        // Only hides the spinner; the adapter's data is left untouched.
        setRefreshing(false);
    }
}
