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
import app.editor.SampleListResult;
import callback.ResponseHandler;
import settings.CameraSettings;

import java.util.List;

/**
 * Handles one page of the effect sample list, fills both adapters, restores the saved selection
 * and then requests the next page.
 */
public class EffectResponseHandler extends ResponseHandler {
    public final String objectTag;
    public final DialogFilterEdit.EffectPageAdapter owner;
    public final SimplePageAdapter pageAdapter;
    public final TextView statusText;
    public final TabAdapter tabAdapter;
    public final ShimmerLayoutSimple loadingView;
    public final ViewPager viewPager;

    public EffectResponseHandler(DialogFilterEdit.EffectPageAdapter owner, Context context, Class responseType,
                                 ShimmerLayoutSimple shimmerLayout, SimplePageAdapter pageAdapter, TabAdapter tabAdapter,
                                 ViewPager viewPager, TextView textView, String str) {
        super(context, responseType);
        this.owner = owner;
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
        List<SampleListResult.SampleItem> items = (List) ((SampleListResult) response).data;
        this.loadingView.stopLoading();
        this.loadingView.setVisibility(View.GONE);

        // Restores the saved Tab2: with saved "B" and items [A, B, C], targetIndex is 1. An empty
        // saved name or no match leaves -1 and the pager is not moved; a match is offset by the
        // pages already held, and a resulting position of 0 does not move the pager. The
        // lookup uses owner.objectTag, while this handler's objectTag goes to the follow-up
        // request.
        int targetIndex = -1;
        String savedTab = CameraSettings.tabConfig.getTab2(this.owner.objectTag);
        if (!TextUtils.isEmpty(savedTab)) {
            for (int i = 0; i < items.size(); i++) {
                if (savedTab.equals(items.get(i).getName())) {
                    targetIndex = i;
                    break;
                }
            }
        }

        int offset = this.pageAdapter.getCount();
        this.pageAdapter.addAll((List) ((SampleListResult) response).data);
        this.tabAdapter.addAll((List) ((SampleListResult) response).data);
        if (targetIndex >= 0 && offset + targetIndex > 0) {
            // Passing false jumps to the page without the scroll animation.
            this.viewPager.setCurrentItem(offset + targetIndex, false);
        }

        // The page counter is advanced before the follow-up call, so every non-empty success
        // triggers another loadEffectList with this handler's objectTag.
        if (items.isEmpty()) {
            return;
        }
        this.loadingView.setPage(this.loadingView.getPage() + 1);
        DialogFilterEdit.EffectPageAdapter.requestEffectList(this.owner,
                this.loadingView, this.statusText, this.viewPager,
                this.pageAdapter, this.tabAdapter, this.objectTag);
    }
}
