/*
 * Base class for lists of swipe rows. It builds an anonymous SimpleAdapter whose item views must
 * be SwipeLayouts. Layout choice, binding and clicks go to the subclass's ItemBinder methods. Each
 * bind installs a new ContentClickListener on the content view and a SwipeEventListener on the
 * layout. Content clicks then reach onItemClick and onRebind, and an opened row is remembered in
 * openedLayout for closeOpened.
 */
package recycler;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.rvadapterniubility.adapter.BaseViewHolder;
import com.cy.rvadapterniubility.adapter.SimpleAdapter;
import com.cy.rvadapterniubility.swipelayout.SwipeLayout;

import swipe.SwipeListener;

/**
 * 支持左右侧滑的列表适配器.<br>
 * 子类只需要完成内容项填充即可, 默认提供了对点中内容区域的响应.<br>
 */
public abstract class SwipeSelectAdapter<T> implements ItemBinder<T, BaseViewHolder, SimpleAdapter> {

    /**
     * Set by SwipeEventListener.onOpened and cleared by closeOpened.
     */
    public SwipeLayout openedLayout;
    public SwipeLayout swipingLayout;
    public SimpleAdapter<T> adapter;

    public SwipeSelectAdapter() {
        this.adapter = new SimpleAdapter<T>() {
            @Override
            public int getItemLayoutID(int viewType, T target) {
                // The value returned by getItemViewType serves as the layout ID.
                return SwipeSelectAdapter.this.getItemViewType(viewType, target);
            }

            @Override
            public long getItemId(int position) {
                // IDs equal positions, so they shift when rows are inserted or removed.
                return position;
            }

            @Override
            public void bindDataToView(RecyclerView.ViewHolder viewHolder, int position, T target) {
                // The row's root must be a SwipeLayout, or the casts below throw
                // ClassCastException.
                BaseViewHolder sv = (BaseViewHolder) viewHolder;
                ((SwipeLayout) sv.itemView).getContentView().setOnClickListener(new ContentClickListener(SwipeSelectAdapter.this, sv, target));
                ((SwipeLayout) sv.itemView).setOnSwipeListener(new SwipeEventListener(SwipeSelectAdapter.this, sv, target));
                // The listeners are replaced on every bind, so they capture the current target
                // before the subclass fills the row.
                SwipeSelectAdapter.this.onBind(sv, position, target);
            }

            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder, int i, T o) {
                BaseViewHolder sv = (BaseViewHolder) viewHolder;
                // Content clicks arrive here through ContentClickListener and go to the subclass's
                // onRebind.
                SwipeSelectAdapter.this.onRebind(sv, i, o);
            }


            @Override
            public boolean handleClickSelf() {
                return true;
            }

            @Override
            public void onItemLongClick(BaseViewHolder baseViewHolder, int i, T o) {
            }

            @Override
            public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
                super.onViewAttachedToWindow(holder);
            }

            @Override
            public void onItemRecycled(BaseViewHolder baseViewHolder, int i, T o) {
            }
        };
    }

    /**
     * 关闭已打开的侧滑菜单
     */
    public void closeOpened(final SwipeListener listener) {
        // With no open row, nothing is closed and the listener is not passed on.
        if (openedLayout != null) {
            openedLayout.close(listener);
        }
        // Cleared in every case, so a second call does nothing until another row opens.
        openedLayout = null;
    }

}
