/*
 * Handles one page of the filter material list. On success it hides the shimmer and appends the
 * items to both the page and tab adapters. It jumps the pager to the tab saved for the owner's
 * objectTag when that name is in this page. While a page brings items, it bumps the shimmer page
 * and calls requestFilterList again, so pages load one after another until an empty result. On
 * failure it stops the shimmer and shows a retry message.
 */
package com.cy.module_camera.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.cy.module_camera.R;
import com.cy.router.view.ShimmerLayoutSimple;
import com.cy.tablayoutniubility.SimplePageAdapter;
import com.cy.tablayoutniubility.TabAdapter;

import app.data.BaseResponse;
import app.editor.MaterialListResult;
import callback.ResponseHandler;
import settings.CameraSettings;

public class FilterListCallback extends ResponseHandler {
    /**
     * Supplies the key for the saved-tab lookup (its objectTag) and the dialog context for the
     * failure text.
     */
    public final DialogFilterEdit.FilterPageAdapter pageOwner;
    /**
     * 请求参数，继续加载时传入
     * */
    public final String objectTag;
    /**
     * 菜单页页签适配器，用于更新数据源
     * */
    public final TabAdapter tabAdapter;
    public final ShimmerLayoutSimple shimmerLayout;
    public final SimplePageAdapter pageAdapter;
    public final ViewPager viewPager;
    public final TextView loadingText;
    public FilterListCallback(DialogFilterEdit.FilterPageAdapter pageOwner, Context context, Class successType,
                              ShimmerLayoutSimple shimmerLayout, SimplePageAdapter pageAdapter,
                              TabAdapter tabAdapter, ViewPager viewPager, TextView loadingText, String objectTag) {
        super(context, successType);
        this.pageOwner = pageOwner;
        this.shimmerLayout = shimmerLayout;
        this.pageAdapter = pageAdapter;
        this.tabAdapter = tabAdapter;
        this.viewPager = viewPager;
        this.loadingText = loadingText;
        this.objectTag = objectTag;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        MaterialListResult result = (MaterialListResult) response;
        shimmerLayout.stopLoading();
        shimmerLayout.setVisibility(View.GONE);

        String tab2 = CameraSettings.tabConfig.getTab2(pageOwner.objectTag);
        int initPage = 0;
        // The count is taken before this page is added, so a match at j maps to pager index offset
        // + j; with 10 pages already present and a match at j = 2 the pager goes to 12.
        int offset = this.pageAdapter.getCount();
        if( !TextUtils.isEmpty(tab2) ){
            for (int j = 0; j < result.data.size(); j++) {
                MaterialListResult.MaterialItem item = result.data.get(j);
                if(tab2.equals(item.getName())){
                    initPage = offset + j;
                    break;
                }
            }
        }
        // Items are added before setCurrentItem so that the target index already exists in the
        // adapter.
        this.pageAdapter.addAll(result.data);
        this.tabAdapter.addAll(result.data);
        // A match at index 0 of the very first page gives 0 and needs no jump, since the pager
        // already starts there.
        if(initPage>0){
            viewPager.setCurrentItem(initPage,false);
        }
        // Each non-empty success advances the shimmer page and issues the next request at once.
        if (result.data.isEmpty()) {
            // An empty page ends the chain and leaves the shimmer page number unchanged.
            return;
        }
        shimmerLayout.setPage(shimmerLayout.getPage() + 1);
        DialogFilterEdit.FilterPageAdapter.requestFilterList(pageOwner, shimmerLayout, loadingText, viewPager,
                pageAdapter, tabAdapter, objectTag);
    }
    @Override
    public void onFailure(int code, String msg) {
        shimmerLayout.stopLoading();
        loadingText.setText(pageOwner.dialog.getContext().getString(R.string.loding_fail_lick_try));
    }
}
