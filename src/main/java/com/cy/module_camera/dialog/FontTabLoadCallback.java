/*
 * Loads the font categories when the shimmer placeholder asks for them. It shows a loading text,
 * starts the shimmer and sends the get_font_tab request. On failure it stops the shimmer and shows
 * a retry message. On success it hides the shimmer, fills the page and tab adapters with the same
 * list, and moves the pager to the category whose name matches the saved font category.
 */
package com.cy.module_camera.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.cy.router.view.ShimmerLayoutSimple;
import com.cy.tablayoutniubility.SimplePageAdapter;
import com.cy.tablayoutniubility.TabAdapter;
import com.eltetia.library_pay.R;

import java.util.List;

import api.AdTracker;
import app.editor.ObjectList;
import callback.ResponseHandler;
import app.data.BaseResponse;
import settings.CameraSettings;

public class FontTabLoadCallback implements ShimmerLayoutSimple.LoadingListener {
    public final MenuPageAdapter owner;
    public final TextView loadingText;
    public final ShimmerLayoutSimple shimmerLayout;
    public final SimplePageAdapter pageAdapter;
    public final TabAdapter tabAdapter;
    public final ViewPager pager;

    public FontTabLoadCallback(MenuPageAdapter owner_, TextView textView, ShimmerLayoutSimple shimmer, SimplePageAdapter pager_adapter, TabAdapter t_adapter, ViewPager vp) {
        this.owner = owner_;
        this.loadingText = textView;
        this.shimmerLayout = shimmer;
        this.pageAdapter = pager_adapter;
        this.tabAdapter = t_adapter;
        this.pager = vp;
    }

    @Override
    public void onLoad(boolean isLoading) {
        // isLoading is not read, so every call starts a new request.
        loadingText.setText(owner.dialog.getContext().getString(R.string.loding));
        shimmerLayout.startLoading();
        // The handler parses the response as ObjectList, and this listener is also passed to
        // execute.
        AdTracker.createRequest(owner.dialog.getContext(), "get_font_tab").execute(this, new ResponseHandler(owner.dialog.getContext(), ObjectList.class) {
            @Override
            public void onFailure(int code, String msg) {
                shimmerLayout.stopLoading();
                loadingText.setText(owner.dialog.getContext().getString(R.string.loding_fail_lick_try));
            }

            @Override
            public void onSuccess(BaseResponse response) {
                ObjectList data = (ObjectList) response;
                shimmerLayout.setVisibility(View.GONE);
                shimmerLayout.stopLoading();
                // Pages and tabs get the same list, so index i names the same category in both;
                // the selection loop below relies on this.
                pageAdapter.setList((List) data.data);
                tabAdapter.setList((List) data.data);
                // Only the first name match is selected. If no name matches, the pager stays where
                // it is.
                for (int i = 0; i < ((List) data.data).size(); i++) {
                    if (CameraSettings.appTextConfig.font_category.equals(((ObjectList.ObjectItem) ((List) data.data).get(i)).getName())) {
                        pager.setCurrentItem(i);
                        break;
                    }
                }
            }
        });
    }
}
