/*
 * Lets ItemTouchHelper drag items up or down to reorder the adapter's list and swipe them toward
 * either side. onMove moves the list element and notifies the adapter, and onSelectedChanged
 * forwards the start of a drag or swipe to onItemSelected. onSwiped is not implemented here, so
 * each subclass decides what a swipe does.
 */
package com.cy.rvadapterniubility.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 拖动排序,侧滑删除SimpleAdapter的列表项
 */
public abstract class ItemAnimCallback extends ItemTouchHelper.Callback {
    public SimpleAdapter adapter;

    public ItemAnimCallback(SimpleAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.START | ItemTouchHelper.END);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        int from = viewHolder.getBindingAdapterPosition();
        int to = target.getBindingAdapterPosition();
        // A holder being removed or not yet laid out reports NO_POSITION (-1), and such moves are
        // refused.
        if (from < 0 || to < 0 || from >= adapter.list.size() || to >= adapter.list.size()) return false;
        // Removing then inserting at to shifts the items in between: moving from 1 to 3 in
        // [a,b,c,d] gives [a,c,d,b].
        adapter.list.add(to, adapter.list.remove(from));
        adapter.notifyItemMoved(from, to);
        return true;
    }

    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // The idle state that follows a drop or release is filtered out, so onItemSelected runs
        // only when a drag or swipe starts.
        if (viewHolder != null && actionState != ItemTouchHelper.ACTION_STATE_IDLE) onItemSelected(viewHolder, actionState);
    }

    /**
     * 开始拖动或侧滑某项
     */
    public void onItemSelected(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
    }
}
