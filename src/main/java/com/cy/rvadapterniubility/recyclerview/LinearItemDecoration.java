/*
 * Adds `spacing` pixels before every item except the first, so each gap sits between two
 * neighbours. The gap goes on the left in a horizontal LinearLayoutManager and on top otherwise.
 */
package com.cy.rvadapterniubility.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 线性列表项之间的间距(px),首项前无间距
 */
public class LinearItemDecoration extends RecyclerView.ItemDecoration {
    public int spacing;

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Position 0 and RecyclerView.NO_POSITION (-1, returned for a view no longer bound to the
        // adapter) both fall here and get no offset.
        if (parent.getChildAdapterPosition(view) <= 0) return;
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so a horizontal grid also takes this
        // branch; any other layout manager gets top spacing.
        if (lm instanceof LinearLayoutManager && ((LinearLayoutManager) lm).getOrientation() == LinearLayoutManager.HORIZONTAL) {
            outRect.left = spacing;
        } else {
            outRect.top = spacing;
        }
    }
}
