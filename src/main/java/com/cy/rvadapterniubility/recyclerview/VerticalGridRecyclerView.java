/*
 * Grid list whose gap between cells can be changed at any time; each change swaps in a fresh
 * GridItemDecoration.
 */
package com.cy.rvadapterniubility.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 竖直网格列表,可设置格间距
 */
public class VerticalGridRecyclerView extends GridRecyclerView {
    /**
     * The decoration currently installed; null until setItemSpacing is first called.
     */
    private GridItemDecoration spacingDecoration;

    public VerticalGridRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public VerticalGridRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItemSpacing(int spacing) {
        // Removing the old decoration first keeps repeated calls from stacking spacings on top of
        // each other.
        if (spacingDecoration != null) removeItemDecoration(spacingDecoration);
        addItemDecoration(spacingDecoration = new GridItemDecoration(spacing));
    }
}
