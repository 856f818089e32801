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
import app.editor.TextListResult;
import callback.ResponseHandler;
import settings.CameraSettings;

import java.util.List;

/**
 * Emoticon counterpart of EffectResponseHandler: it fills both adapters from one page, restores
 * the saved selection and requests the next page.
 */
public class EmoticonResponseHandler extends ResponseHandler {
    public final String objectTag;
    public final DialogFilterEdit.EmoticonPageAdapter owner;
    public final SimplePageAdapter pageAdapter;
    public final TextView statusText;
    public final TabAdapter tabAdapter;
    public final ShimmerLayoutSimple loadingView;
    public final ViewPager viewPager;

    public EmoticonResponseHandler(DialogFilterEdit.EmoticonPageAdapter emoticonPageAdapter, Context context, Class responseType,
                                   ShimmerLayoutSimple shimmerLayout, SimplePageAdapter pageAdapter, TabAdapter tabAdapter,
                                   ViewPager viewPager, TextView textView, String str) {
        super(context, responseType);
        this.owner = emoticonPageAdapter;
        this.loadingView = shimmerLayout;
        this.pageAdapter = pageAdapter;
        this.tabAdapter = tabAdapter;
        this.viewPager = viewPager;
        this.statusText = textView;
        this.objectTag = str;
    }

    @Override
    public void onFailure(int errorCode, String message) {
        this.loadingView.stopLoading();
        this.statusText.setText(this.owner.dialog.getContext().getString(R.string.loding_fail_lick_try));
    }

    @Override
    public void onSuccess(BaseResponse response) {
        List<TextListResult.TextItem> items = (List) ((TextListResult) response).data;
        this.loadingView.stopLoading();
        this.loadingView.setVisibility(View.GONE);

        // The saved Tab2 for owner.objectTag picks the page: with "B" and items [A, B, C] on the
        // first page, the pager jumps to 1 without animation; later pages offset by the items
        // already loaded. An empty saved name, no match or position 0 leaves the pager where it is.
        int targetIndex = 0;
        String savedFilter = CameraSettings.tabConfig.getTab2(this.owner.objectTag);
        if (!TextUtils.isEmpty(savedFilter)) {
            for (int i = 0; i < items.size(); i++) {
                if (savedFilter.equals(items.get(i).getName())) {
                    targetIndex = this.pageAdapter.getCount() + i;
                    break;
                }
            }
        }

        this.pageAdapter.addAll((List) ((TextListResult) response).data);
        this.tabAdapter.addAll((List) ((TextListResult) response).data);
        if (targetIndex > 0) {
            this.viewPager.setCurrentItem(targetIndex, false);
        }

        // Each non-empty success advances the page counter and calls loadEmoticonList again with this
        // handler's objectTag. An error instead stops the shimmer and shows the failure text.
        if (items.isEmpty()) {
            return;
        }
        this.loadingView.setPage(this.loadingView.getPage() + 1);
        DialogFilterEdit.EmoticonPageAdapter.requestEmoticonList(this.owner,
                this.loadingView, this.statusText, this.viewPager,
                this.pageAdapter, this.tabAdapter, this.objectTag);
    }
}
