/*
 * Handles the response to one paged frame-list request. On failure it stops the shimmer and shows
 * a retry message in the title view. On success it appends the returned sticker items to both the
 * page adapter and the tab adapter, and restores the frame last saved for this tab. If the page
 * was not empty, it chains the next request with the same tab key, so pages keep loading until one
 * comes back empty or a request fails.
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
import settings.CameraSettings;
import callback.ResponseHandler;
import app.editor.StickerList;
import app.data.BaseResponse;

import java.util.List;

public class FilterTabResponseCallback extends ResponseHandler {
    public final DialogFilterEdit.PhotoFramePageAdapter owner;
    public final ShimmerLayoutSimple shimmer;
    public final SimplePageAdapter pageAdapter;
    public final TabAdapter tabAdapter;
    public final ViewPager pager;
    public final TextView titleView;
    public final String tabKey;

    public FilterTabResponseCallback(DialogFilterEdit.PhotoFramePageAdapter owner, Context context, Class clazz, ShimmerLayoutSimple shimmer, SimplePageAdapter pageAdapter, TabAdapter tabAdapter, ViewPager pager, TextView titleView, String tabKey) {
        super(context, clazz);
        this.owner = owner;
        this.shimmer = shimmer;
        this.pageAdapter = pageAdapter;
        this.tabAdapter = tabAdapter;
        this.pager = pager;
        this.titleView = titleView;
        this.tabKey = tabKey;
    }

    @Override
    public void onFailure(int code, String msg) {
        shimmer.stopLoading();
        titleView.setText(owner.dialog.getContext().getString(R.string.loding_fail_lick_try));
    }

    @Override
    public void onSuccess(BaseResponse data) {
        StickerList list = (StickerList) data;

        shimmer.stopLoading();
        shimmer.setVisibility(View.GONE);
        // 找到上次选中的相框所在位置
        String respectSelect = CameraSettings.tabConfig.getTab2(owner.objectTag);
        int select = 0;
        if (!TextUtils.isEmpty(respectSelect)) {
            for (int i = 0; i < ((List) list.data).size(); i++) {
                if (respectSelect.equals(((StickerList.StickerItem) ((List) list.data).get(i)).getName())) {
                    // The offset is taken before this page is appended, so select indexes the
                    // combined list. For example, with 20 items already loaded and a match at i =
                    // 3, select is 23.
                    select = pageAdapter.getCount() + i;
                    break;
                }
            }
        }
        // Appending must come after the search above, because getCount() would otherwise already
        // include this page.
        pageAdapter.addAll((List) list.data);
        tabAdapter.addAll((List) list.data);
        // A match at overall position 0 gives the same value as no match, so in that case the
        // selection is left as it is.
        if (select > 0) {
            pager.setCurrentItem(select, false);
            tabAdapter.setSelected(select);
            pageAdapter.setSelected(select);
        }
        // Each non-empty success advances the shimmer's page counter and requests the next page
        // with the same tab key.
        if (((List) list.data).isEmpty()) {
            // An empty page ends the chain, and no further request is made.
            return;
        }
        shimmer.setPage(shimmer.getPage() + 1);
        DialogFilterEdit.PhotoFramePageAdapter.requestFrameList(owner, shimmer, titleView, pager, pageAdapter, tabAdapter, tabKey);
    }
}
