/*
 * Listens to swipes on each swipe row. When a row's menu opens, it records that row's SwipeLayout
 * as the adapter's openedLayout, which closeOpened later closes.
 */
package recycler;

import com.cy.rvadapterniubility.adapter.BaseViewHolder;
import com.cy.rvadapterniubility.swipelayout.SwipeLayout;

import swipe.SwipeListener;

public class SwipeEventListener extends SwipeListener {

    private final SwipeSelectAdapter owner;
    private final BaseViewHolder holder;
    private final Object item;

    public SwipeEventListener(SwipeSelectAdapter owner, BaseViewHolder holder, Object item) {
        this.owner = owner;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onOpened() {
        // Needs the item view to be a SwipeLayout. A later open replaces the reference and does
        // not close the earlier row.
        owner.openedLayout = (SwipeLayout) holder.itemView;
    }

}
