/*
 * A SimpleAdapter that does the list work for a SingleSelectAdapter owner. It takes each row's
 * layout from the owner and binds rows through owner.convert with a selected flag. It also puts
 * click and long-click listeners on each new row. A row click runs ItemClickListener, which
 * updates the owner's selection fields and then calls rebindItem, which forwards to
 * owner.onRebind.
 */
package recycler;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.rvadapterniubility.adapter.BaseViewHolder;
import com.cy.rvadapterniubility.adapter.SimpleAdapter;

public class SelectAdapter extends SimpleAdapter {
    public final SingleSelectAdapter owner;

    public SelectAdapter(SingleSelectAdapter owner) {
        this.owner = owner;
    }

    @Override
    public int getItemLayoutID(int i, Object t) {
        // The value returned by owner.getItemViewType is used as the layout ID.
        return owner.getItemViewType(i, t);
    }

    @Override
    public long getItemId(int position) {
        // IDs equal positions, so an item's ID changes when rows move.
        return position;
    }

    @Override
    public void bindDataToView(RecyclerView.ViewHolder viewHolder, int position, Object target) {
        BaseViewHolder sv = (BaseViewHolder) viewHolder;
        // Selected means the position equals owner.previousPosition, the field that the click
        // handler and setSelected move to the chosen row.
        owner.convert(sv, position, target, position == owner.previousPosition);
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder viewHolder, int i, Object o) {
        // This route forwards straight to onRebind and leaves the selection fields unchanged.
        rebindItem((BaseViewHolder) viewHolder, i, o);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow((BaseViewHolder) holder);
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder baseViewHolder) {
        // Listeners are made once per holder, not per bind; they read the position at click time,
        // so recycled holders stay correct.
        baseViewHolder.itemView.setOnClickListener(new ItemClickListener(this, baseViewHolder));
        baseViewHolder.itemView.setOnLongClickListener(new ItemLongClickListener(this, baseViewHolder));
    }

    @Override
    public boolean handleClickSelf() {
        return true;
    }

    @Override
    public void onItemLongClick(BaseViewHolder baseViewHolder, int i, Object o) {
    }

    @Override
    public void onItemRecycled(BaseViewHolder baseViewHolder, int i, Object o) {
    }

    /**
     * Re-bind item.
     *
     * @param viewHolder of the target to bind.
     * @param position   to be rebind in the adapter.
     * @param target     item to be rebind.
     */
    public void rebindItem(BaseViewHolder viewHolder, int position, Object target) {
        // Reports a click, or a repeat click, to the owner after any selection change.
        owner.onRebind(viewHolder, position, target);
    }
}
