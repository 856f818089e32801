/*
 * Splits the spacing of each row so every column ends up the same width: column c of n gets left
 * c*s/n and right s-(c+1)*s/n, and items after the first row get s on top.
 */
package com.cy.rvadapterniubility.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格列表的等宽间距:格与格之间spacing,外边无间距
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    public int spacing;

    public GridItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0 || !(parent.getLayoutManager() instanceof GridLayoutManager)) return;
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        // The column is position % spanCount, which matches the layout only when every item takes
        // one span.
        int column = position % spanCount;
        // With spacing 30 and 3 columns, column 0 gets 0 and 20, column 1 gets 10 and 10, column 2
        // gets 20 and 0, so each gap between cells is 30.
        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        if (position >= spanCount) outRect.top = spacing;
    }
}
