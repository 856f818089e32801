/*
 * Tab strip whose tabs share the width equally: a one-row GridLayoutManager keeps its span count
 * equal to the adapter's item count. setAdapter, called from TabMediator, sets that count once and
 * registers an observer that recounts on change, insert and remove.
 */
package com.cy.tablayoutniubility;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 不滚动的tab条:所有tab等分宽度
 */
public class TabLayoutNoScroll extends FrameLayout {
    private final RecyclerView recyclerView;

    public TabLayoutNoScroll(@NonNull Context context) {
        this(context, null);
    }

    public TabLayoutNoScroll(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 1));
        // Without an item animator, notifyItemChanged on a selection change redraws the tab at
        // once instead of cross-fading.
        recyclerView.setItemAnimator(null);
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    void setAdapter(final RecyclerView.Adapter adapter) {
        // 列数随tab个数变化,每个tab占一列
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            // Math.max keeps at least one span, because GridLayoutManager rejects a span count
            // below 1; an empty list therefore still gets one column.
            @Override
            public void onChanged() {
                ((GridLayoutManager) recyclerView.getLayoutManager()).setSpanCount(Math.max(1, adapter.getItemCount()));
            }

            // Insertions and removals recount through onChanged. For example, adding 2 tabs to 3
            // gives 5 columns.
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                onChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                onChanged();
            }
        });
        ((GridLayoutManager) recyclerView.getLayoutManager()).setSpanCount(Math.max(1, adapter.getItemCount()));
        // The span count is set before attaching, so the first layout already splits the width
        // among the tabs.
        recyclerView.setAdapter(adapter);
    }
}
