package recycler;

import com.cy.rvadapterniubility.adapter.BaseViewHolder;
import com.cy.rvadapterniubility.adapter.SimpleAdapter;

/**
 * 类似 RadioButton 的单选适配器.<br>
 * 子类实现 convert 填充列表项.<br>
 *
 */
public abstract class SingleSelectAdapter<T> implements ItemBinder<T, BaseViewHolder, SimpleAdapter> {

    /**
     * 被包装的列表适配器
     */
    public SimpleAdapter<T> adapter;

    public int selectedPosition = -1;
    // position rendered as selected when binding
    public int previousPosition = 0;

    public SingleSelectAdapter() {
        this.adapter = new SelectAdapter(this);
    }

    /**
     * Use to manually select/active/check a particular item.
     *
     * @param position of the item to select.
     */
    public void setSelected(int position) {
        if (this.selectedPosition != position) {
            int lastSelected = this.previousPosition;
            previousPosition = position;
            adapter.notifyItemChanged(lastSelected);
            adapter.notifyItemChanged(position);
            selectedPosition = position;
        }
    }

    /**
     * Called to fill content for subclass item.
     *
     * @param sv       viewHolder of the list item.
     * @param position of adapter.
     * @param target   to be bound in the item.
     * @param selected flag specify whether current item has been selected.
     */
    public abstract void convert(BaseViewHolder sv, int position, T target, boolean selected);

    @Override
    public void onBind(BaseViewHolder viewHolder, int position, T item) {
        convert(viewHolder, position, item, position == previousPosition);
    }
}
