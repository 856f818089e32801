/*
 * Starts loading an effect list when the shimmer placeholder asks for data. It shows the loading
 * text, starts the shimmer, and hands every view needed to fill the pager and tabs to
 * requestEffectList, keyed by the name item's object id. The refreshing flag is ignored, so a
 * refresh and a first load send the same request.
 */
package com.cy.module_camera.dialog;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.cy.module_camera.R;
import com.cy.router.view.ShimmerLayoutSimple;
import com.cy.tablayoutniubility.SimplePageAdapter;
import com.cy.tablayoutniubility.TabAdapter;
import app.editor.NameListResult;

public class EffectLoadCallback implements ShimmerLayoutSimple.LoadingListener {
    public final DialogFilterEdit.EffectPageAdapter owner;
    public final NameListResult.NameItem nameItem;
    public final SimplePageAdapter pageAdapter;
    public final TextView statusText;
    public final TabAdapter tabAdapter;
    public final ShimmerLayoutSimple loadingView;
    public final ViewPager viewPager;

    public EffectLoadCallback(DialogFilterEdit.EffectPageAdapter owner, TextView textView, ShimmerLayoutSimple shimmerLayout,
                              ViewPager viewPager, SimplePageAdapter pageAdapter, TabAdapter tabAdapter, NameListResult.NameItem nameItem) {
        this.owner = owner;
        this.statusText = textView;
        this.loadingView = shimmerLayout;
        this.viewPager = viewPager;
        this.pageAdapter = pageAdapter;
        this.tabAdapter = tabAdapter;
        this.nameItem = nameItem;
    }

    @Override
    public void onLoad(boolean refreshing) {
        this.statusText.setText(this.owner.dialog.getContext().getString(R.string.loding));
        this.loadingView.startLoading();
        // The same views are passed on so that, when the list arrives, the response handler can
        // stop the shimmer, fill both adapters and move the pager.
        DialogFilterEdit.EffectPageAdapter.requestEffectList(this.owner,
                this.loadingView, this.statusText, this.viewPager, this.pageAdapter, this.tabAdapter, this.nameItem.getObjectId());
    }
}
