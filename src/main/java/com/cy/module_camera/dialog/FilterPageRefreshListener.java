/*
 * Starts loading a category's filter list when the shimmer layout asks for it. It shows the
 * loading text, starts the shimmer and calls requestFilterList with the category's objectId. This
 * is the same call FilterListCallback repeats after each non-empty page. The refresh flag is not
 * read, so a refresh and a load-more send the same request.
 */
package com.cy.module_camera.dialog;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.cy.module_camera.R;
import com.cy.router.view.ShimmerLayoutSimple;
import com.cy.tablayoutniubility.SimplePageAdapter;
import com.cy.tablayoutniubility.TabAdapter;

import app.editor.NamedItemList;

/**
 * 内容页刷新回调
 * **/
public class FilterPageRefreshListener implements ShimmerLayoutSimple.LoadingListener {
    public final TextView loadingText;
    public final ShimmerLayoutSimple shimmerLayout;
    public final ViewPager viewPager;
    public final SimplePageAdapter pageAdapter;
    /**
     * Only its objectId is used, as the request key.
     */
    public final NamedItemList.NamedItem filterData;
    public final TabAdapter tabAdapter;
    public final DialogFilterEdit.FilterPageAdapter owner;

    public FilterPageRefreshListener(DialogFilterEdit.FilterPageAdapter owner, TextView loadingText, ShimmerLayoutSimple shimmerLayout,
                                     ViewPager viewPager, SimplePageAdapter pageAdapter, TabAdapter tabAdapter, NamedItemList.NamedItem data) {
        this.owner = owner;
        this.loadingText = loadingText;
        this.shimmerLayout = shimmerLayout;
        this.viewPager = viewPager;
        this.pageAdapter = pageAdapter;
        this.tabAdapter = tabAdapter;
        this.filterData = data;
    }

    @Override
    public void onLoad(boolean refresh) {
        // Resets the text, which FilterListCallback replaces with a retry message on failure.
        loadingText.setText(owner.dialog.getContext().getString(R.string.loding));
        shimmerLayout.startLoading();
        DialogFilterEdit.FilterPageAdapter.requestFilterList(owner,shimmerLayout, loadingText, viewPager,
                pageAdapter, tabAdapter, filterData.getObjectId());

    }
}
