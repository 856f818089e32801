/*
 * Turns RecyclerView scroll-state changes into two callbacks: onScrollStopped on SCROLL_STATE_IDLE
 * and onScrolling for any other state. onScrolled only records the latest dx and dy. Each state
 * change passes those on together with the milliseconds since the previous state change.
 */
package w2;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.rvadapterniubility.adapter.SimpleAdapter;
import com.cy.rvadapterniubility.recyclerview.BaseRecyclerView;

import recycler.ConcatAdapterHolder;

/**
 * BaseRecyclerView的滚动监听:滚动中回调onScrolling,停下回调onScrollStopped
 */
public abstract class SimpleScrollListener extends RecyclerView.OnScrollListener {
    public final ScrollProxy proxy;
    private int dx;
    private int dy;
    private long lastTime;

    public SimpleScrollListener(ConcatAdapterHolder<SimpleAdapter> holder, int type) {
        proxy = new ScrollProxy(holder, type);
    }

    public abstract void onScrolling(BaseRecyclerView recyclerView, ScrollProxy proxy, int state, int dx, int dy, int timeDiff);

    public abstract void onScrollStopped(BaseRecyclerView recyclerView, ScrollProxy proxy, int state, int dx, int dy, int timeDiff);

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // Keeps only the last delta, not a sum over the scroll.
        this.dx = dx;
        this.dy = dy;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        long now = System.currentTimeMillis();
        // The first state change reports 0; changes at 1000 ms and 1350 ms report 350 on the
        // second.
        int timeDiff = lastTime == 0 ? 0 : (int) (now - lastTime);
        lastTime = now;
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // The cast needs the listener attached to a BaseRecyclerView, or it throws
            // ClassCastException.
            onScrollStopped((BaseRecyclerView) recyclerView, proxy, newState, dx, dy, timeDiff);
        } else {
            onScrolling((BaseRecyclerView) recyclerView, proxy, newState, dx, dy, timeDiff);
        }
    }
}
