/*
 * Loop variant of the ViewPager2 adapter that adds one extra page at each end of the data. Every
 * adapter position goes through getPreviousPosition before items is read, so the first page
 * repeats the last item and the final page repeats the first item.
 */
package com.cy.viewpager2adapterniubility;

import androidx.annotation.NonNull;

public abstract class ViewPager2LoopAdapter<T>
        extends ViewPager2Adapter<T> {

    // 将循环列表中的位置换算为数据位置
    public final int getPreviousPosition(int position) {
        // With 3 items the count is 5, and positions 0 to 4 map to 2, 0, 1, 2, 0.
        if (position == 0) return items.size() - 1;
        if (position == getItemCount() - 1) return 0;
        return position - 1;
    }

    @Override
    public final void onBindViewHolder(@NonNull ViewPager2Holder holder, int position) {
        int dataPosition = getPreviousPosition(position);
        onBindItem(holder, dataPosition, items.get(dataPosition));
    }

    @Override
    public final int getItemCount() {
        // An empty list gives 0 pages, so getPreviousPosition never runs on an empty list, where
        // size() - 1 would be -1.
        return items.isEmpty() ? 0 : items.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        int dataPosition = getPreviousPosition(position);
        return getLayoutResId(dataPosition, items.get(dataPosition));
    }


    @Override
    public final void onViewRecycled(@NonNull ViewPager2Holder holder) {
        super.onViewRecycled(holder);
    }
}
