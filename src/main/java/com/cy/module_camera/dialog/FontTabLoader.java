/*
 * Loading listener for the font category tabs. When the shimmer asks to load, it shows a loading
 * title, starts the shimmer and sends a "get_font_tab" request through AdTracker. On success it
 * hides the shimmer, puts the returned ObjectList items into both the page adapter and the tab
 * adapter, and switches the pager to the category whose name matches the saved font category. On
 * failure it stops the shimmer and shows a retry message.
 */
package com.cy.module_camera.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import api.AdTracker;
import com.cy.router.view.ShimmerLayoutSimple;
import com.cy.tablayoutniubility.SimplePageAdapter;
import com.cy.tablayoutniubility.TabAdapter;
import com.eltetia.library_pay.R;
import settings.CameraSettings;
import callback.ResponseHandler;
import app.editor.ObjectList;
import app.data.BaseResponse;

import java.util.List;

public class FontTabLoader implements ShimmerLayoutSimple.LoadingListener {

    public final TabPagerAdapter dialogText;
    public final TextView titleView;
    public final ShimmerLayoutSimple shimmer;
    public final SimplePageAdapter pageAdapter;
    public final TabAdapter tabAdapter;
    public final ViewPager pager;

    public FontTabLoader(TabPagerAdapter dialogText, TextView titleView, ShimmerLayoutSimple shimmer, SimplePageAdapter pageAdapter, TabAdapter tabAdapter, ViewPager pages) {
        this.dialogText = dialogText;
        this.titleView = titleView;
        this.shimmer = shimmer;
        this.pageAdapter = pageAdapter;
        this.tabAdapter = tabAdapter;
        pager = pages;
    }

    @Override
    public void onLoad(boolean errorRety) {
        titleView.setText(dialogText.dialogText.getContext().getString(R.string.loding));
        shimmer.startLoading();
        AdTracker.createRequest(dialogText.dialogText.getContext(), "get_font_tab").execute(this,
                new ResponseHandler(dialogText.dialogText.getContext(), ObjectList.class) {

                    @Override
                    public void onFailure(int code, String msg) {
                        shimmer.stopLoading();
                        titleView.setText(dialogText.dialogText.getContext().getString(R.string.loding_fail_lick_try));
                    }

                    @Override
                    public void onSuccess(BaseResponse data) {
                        ObjectList list = (ObjectList) data;
                        shimmer.setVisibility(View.GONE);
                        shimmer.stopLoading();
                        // Pages and tabs receive the same list, which keeps a tab's index equal to
                        // its page's index.
                        pageAdapter.setList((List) list.data);
                        tabAdapter.setList((List) list.data);

                        // 切换到当前使用的字体分类
                        for (int i = 0; i < ((List) list.data).size(); i++) {
                            // The saved category is the receiver of equals, so the match is by
                            // item name and the first match wins. If nothing matches, the pager
                            // stays on its current page.
                            if (CameraSettings.textConfig.font_category.equals(((ObjectList.ObjectItem) ((List) list.data).get(i)).getName())) {
                                pager.setCurrentItem(i);
                                break;
                            }
                        }
                    }
                });
    }
}
