/*
 * A vertical grid whose GridLayoutManager is created in the constructor with 3 columns; a new
 * value in the public spanCount takes effect at the next setAdapter, which copies it into the
 * layout manager before attaching the adapter.
 */
package com.cy.rvadapterniubility.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 竖直网格列表,列数取setAdapter时的spanCount
 */
public class GridRecyclerView extends BaseRecyclerView {
    public int spanCount = 3;

    public GridRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public GridRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // spanCount is already 3 here, because field initializers run before the rest of the
        // constructor body.
        setLayoutManager(new GridLayoutManager(context, spanCount, GridLayoutManager.VERTICAL, false));
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        ((GridLayoutManager) getLayoutManager()).setSpanCount(spanCount);
        super.setAdapter(adapter);
    }
}
