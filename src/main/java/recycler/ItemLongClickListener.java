/*
 * Handles long clicks on SelectAdapter rows. It consumes the event only when the holder's position
 * lies within the list.
 */
package recycler;

import android.view.View;

import com.cy.rvadapterniubility.adapter.BaseViewHolder;

public class ItemLongClickListener implements View.OnLongClickListener {

    private final SelectAdapter owner;
    private final BaseViewHolder holder;

    public ItemLongClickListener(SelectAdapter owner, BaseViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View view) {
        int position = holder.getBindingAdapterPosition();
        if (position < 0 || position >= owner.list.size()) {
            // Returning false leaves the long click unconsumed for an unbound holder or a stale
            // position.
            return false;
        }

        owner.list.get(position);
        return true;
    }
}
