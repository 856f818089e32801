/*
 * Wraps a ConcatAdapter that starts empty and returns its child adapters by index, cast to T.
 */
package recycler;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

public class ConcatAdapterHolder<T extends RecyclerView.Adapter> {

    public ConcatAdapter concatAdapter;

    public ConcatAdapterHolder() {
        this.concatAdapter = new ConcatAdapter();
    }

    /**
     * The cast is unchecked, so a child of another class fails only where the caller uses it as T.
     * An index outside the list throws.
     */
    public T getAdapter(int index) {
        //noinspection unchecked
        return (T) this.concatAdapter.getAdapters().get(index);
    }
}
