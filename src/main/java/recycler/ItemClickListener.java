/*
 * Handles row clicks for SelectAdapter. It moves the single selection to the clicked row, redraws
 * the old and new rows, and then reports the click through rebindItem.
 */
package recycler;

import android.view.View;

import com.cy.rvadapterniubility.adapter.BaseViewHolder;

public class ItemClickListener implements View.OnClickListener {

    private final SelectAdapter owner;
    private final BaseViewHolder holder;

    public ItemClickListener(SelectAdapter owner, BaseViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getBindingAdapterPosition();
        // Ignores holders with no position (-1) and stale positions past the list end.
        if (position < 0 || position >= owner.list.size()) {
            return;
        }

        // 避免重复点击当前项
        if (owner.owner.selectedPosition != position) {
            // shift previous position
            owner.owner.selectedPosition = owner.owner.previousPosition;
            // Rows are drawn selected where position equals previousPosition. Example: both fields
            // 2, click row 5: selected becomes 2, previous becomes 5, and rows 2 and 5 redraw.
            owner.owner.previousPosition = position;
            owner.notifyItemChanged(owner.owner.selectedPosition);
            owner.notifyItemChanged(owner.owner.previousPosition);
            // Both fields end equal to the clicked row. Clicking the selected row skips the redraw
            // but still reaches rebindItem.
            owner.owner.selectedPosition = owner.owner.previousPosition;
        }

        // click callback
        owner.rebindItem(holder, position, owner.list.get(position));
    }
}
