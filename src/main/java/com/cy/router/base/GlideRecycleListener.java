/*
 * Pauses Glide image requests while the recycler view scrolls and resumes them when scrolling
 * stops. Scroll detection comes from the base listener, and the class stays abstract for
 * subclasses to finish.
 */
package com.cy.router.base;

import com.bumptech.glide.RequestManager;
import com.cy.router.utils.ImageLoader;
import com.cy.rvadapterniubility.adapter.SimpleAdapter;
import com.cy.rvadapterniubility.recyclerview.BaseRecyclerView;

import recycler.ConcatAdapterHolder;
import w2.SimpleScrollListener;
import w2.ScrollProxy;

public abstract class GlideRecycleListener extends SimpleScrollListener {

    /**
     * The holder and type pass unchanged to the base listener.
     */
    public GlideRecycleListener(ConcatAdapterHolder<SimpleAdapter> holder, int type) {
        super(holder, type);
    }

    @Override
    public void onScrolling(BaseRecyclerView recyclerView, ScrollProxy proxy, int state, int dx, int dy, int timeDiff) {
        // 滚动过程中暂停图片加载
        ImageLoader.requestGlide(recyclerView.getContext(), new ImageLoader.RequestLoader() {
            @Override
            public void load(RequestManager requestManager) {
                requestManager.pauseRequests();
            }
        });
    }

    @Override
    public void onScrollStopped(BaseRecyclerView recyclerView, ScrollProxy proxy, int state, int dx, int dy, int timeDiff) {
        // 滚动停止恢复图片加载
        ImageLoader.requestGlide(recyclerView.getContext(), new ImageLoader.RequestLoader() {
            @Override
            public void load(RequestManager requestManager) {
                requestManager.resumeRequests();
            }
        });
    }
}
