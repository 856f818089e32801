package recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 定义列表项的粗略行为.
 */
public interface ItemBinder<T, V extends RecyclerView.ViewHolder, A extends RecyclerView.Adapter> {

    /**
     * Bind data.
     *
     * @param viewHolder list item view holder.
     * @param position   position of the target to bind.
     * @param item       target to bind.
     */
    void onBind(V viewHolder, int position, T item);

    /**
     * Called when an item is clicked.
     *
     * @param position in the owner adapter.
     * @param target   bound to the clicked view.
     */
    void onRebind(V viewHolder, int position, T target);

    /**
     * 得到列表项类型.
     *
     * @param position in the owner adapter.
     * @param target   to get view type.
     * @return view type of the target.
     */
    int getItemViewType(int position, T target);
}
