/*
 * Final pair of an adapter holder and an int type, built once per SimpleScrollListener and passed
 * to every callback.
 */
package w2;

import com.cy.rvadapterniubility.adapter.SimpleAdapter;

import recycler.ConcatAdapterHolder;

/**
 * 滚动回调里带给监听者的列表适配器和类型
 */
public class ScrollProxy {
    public final ConcatAdapterHolder<SimpleAdapter> holder;
    public final int type;

    public ScrollProxy(ConcatAdapterHolder<SimpleAdapter> holder, int type) {
        this.holder = holder;
        this.type = type;
    }
}
