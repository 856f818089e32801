/*
 * Handles clicks on a swipe row's content view. It passes the click to the swipe adapter's inner
 * onItemClick with the holder's current position and the item captured when the row was bound.
 */
package recycler;

import android.view.View;

import com.cy.rvadapterniubility.adapter.BaseViewHolder;

public class ContentClickListener implements View.OnClickListener {

    private final SwipeSelectAdapter owner;
    private final BaseViewHolder holder;
    private final Object item;

    public ContentClickListener(SwipeSelectAdapter owner, BaseViewHolder holder, Object item) {
        this.owner = owner;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getBindingAdapterPosition();
        // getBindingAdapterPosition gives -1 for a holder with no position; positions past the
        // list end are ignored as well.
        if (position < 0 || position >= owner.adapter.list.size()) {
            return;
        }

        owner.adapter.onItemClick(holder, position, item);
    }
}
