/*
 * Loads the filter tab list when the shimmer placeholder asks for it. It shows the loading text
 * and sends a "get_filter_tab" request. On success it hides the shimmer, sets the page and tab
 * adapters to the returned list, and reopens the tab last saved under this menu item's title. On
 * failure it stops the shimmer and shows the failure text, and the placeholder stays visible.
 */
package com.cy.module_camera.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import api.AdTracker;
import com.cy.router.view.ShimmerLayoutSimple;
import com.cy.tablayoutniubility.TabAdapter;
import com.eltetia.library_pay.R;
import app.data.BaseResponse;
import app.editor.NamedItemList;
import callback.ResponseHandler;
import settings.CameraSettings;

import java.util.List;

public class FilterTabLoadCallback implements ShimmerLayoutSimple.LoadingListener {
    public final CameraSettings.MenuItem menuItem;

    public final FilterEditPageAdapter owner;

    public final DialogFilterEdit.FilterPageAdapter filterAdapter;

    public final TextView statusText;

    public final TabAdapter tabAdapter;

    public final ShimmerLayoutSimple loadingView;

    public final ViewPager viewPager;

    public FilterTabLoadCallback(FilterEditPageAdapter owner, TextView textView, ShimmerLayoutSimple shimmerLayout, CameraSettings.MenuItem menuItem, DialogFilterEdit.FilterPageAdapter filterPageAdapter, TabAdapter tabAdapter, ViewPager viewPager) {
        this.owner = owner;
        this.statusText = textView;
        this.loadingView = shimmerLayout;
        this.menuItem = menuItem;
        this.filterAdapter = filterPageAdapter;
        this.tabAdapter = tabAdapter;
        this.viewPager = viewPager;
    }

    @Override
    public void onLoad(boolean refreshing) {
        this.statusText.setText(this.owner.owner.getContext().getString(R.string.loding));
        this.loadingView.startLoading();
        // The response is parsed as NamedItemList. The anonymous handler updates the views
        // captured in this callback's fields.
        AdTracker.createRequest(this.owner.owner.getContext(), "get_filter_tab").execute(this, new ResponseHandler(this.owner.context, NamedItemList.class) {
            @Override
            public void onFailure(int errorCode, String message) {
                loadingView.stopLoading();
                statusText.setText(owner.owner.getContext().getString(R.string.loding_fail_lick_try));
            }

            @Override
            public void onSuccess(BaseResponse response) {
                // Starting at 0 means an empty saved name, no match and a match at index 0 all
                // leave the pager where it is.
                int targetIndex = 0;
                List<NamedItemList.NamedItem> filters = (List) ((NamedItemList) response).data;
                loadingView.setVisibility(View.GONE);
                loadingView.stopLoading();
                // The Tab1 key is the menu title's resolved string, so it follows the app's
                // current language. A name saved under one language's title is not found under
                // another's.
                String savedFilter = CameraSettings.tabConfig.getTab1(
                        owner.owner.getContext().getResources().getString(menuItem.titleRes));
                if (!TextUtils.isEmpty(savedFilter)) {
                    for (int i = 0; i < filters.size(); i++) {
                        if (savedFilter.equals(filters.get(i).getName())) {
                            targetIndex = i;
                            break;
                        }
                    }
                }

                filterAdapter.setList((List) ((NamedItemList) response).data);
                tabAdapter.setList((List) ((NamedItemList) response).data);
                // The pager is moved only after both adapters hold the list, so the target index
                // exists, and the move is not animated.
                if (targetIndex > 0) {
                    viewPager.setCurrentItem(targetIndex, false);
                }
            }
        });
    }
}
