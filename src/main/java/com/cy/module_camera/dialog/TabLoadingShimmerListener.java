/*
 * Loading listener for one frame category tab. On a load or retry it shows the loading title,
 * starts the shimmer and calls requestFrameList with the tab item's object id as the key. The
 * pager, both adapters and the title view are passed through so that the response handler can fill
 * them.
 */
package com.cy.module_camera.dialog;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.cy.module_camera.R;
import com.cy.router.view.ShimmerLayoutSimple;
import com.cy.tablayoutniubility.SimplePageAdapter;
import com.cy.tablayoutniubility.TabAdapter;
import app.editor.TemplateList;

public class TabLoadingShimmerListener implements ShimmerLayoutSimple.LoadingListener {
    public final DialogFilterEdit.PhotoFramePageAdapter owner;
    public final TextView titleView;
    public final ShimmerLayoutSimple shimmer;
    public final ViewPager pager;
    public final SimplePageAdapter pageAdapter;
    public final TabAdapter tabAdapter;
    public final TemplateList.TemplateItem tabItem;

    public TabLoadingShimmerListener(DialogFilterEdit.PhotoFramePageAdapter owner, TextView titleView, ShimmerLayoutSimple shimmer, ViewPager pager, SimplePageAdapter pageAdapter, TabAdapter tabAdapter, TemplateList.TemplateItem tabItem) {
        this.owner = owner;
        this.titleView = titleView;
        this.shimmer = shimmer;
        this.pager = pager;
        this.pageAdapter = pageAdapter;
        this.tabAdapter = tabAdapter;
        this.tabItem = tabItem;
    }

    @Override
    public void onLoad(boolean errorRety) {
        titleView.setText(owner.dialog.getContext().getString(R.string.loding));
        shimmer.startLoading();
        // The object id becomes the tab key, which FilterTabResponseCallback reuses for each
        // following page request.
        DialogFilterEdit.PhotoFramePageAdapter.requestFrameList(owner, shimmer, titleView, pager, pageAdapter, tabAdapter, tabItem.getObjectId());
    }
}
