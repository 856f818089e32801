/*
 * Loads one page of text templates for the request item's object id when the shimmer layout asks
 * for data. onLoad shows a loading title, starts the shimmer, and posts a get_text_temList request
 * carrying the object id and the shimmer's current page. The response handler stops the shimmer
 * either way. On success it replaces the list at once on a refresh, or appends it through
 * TemplateDataCallback once the shimmer finishes.
 */
package com.cy.module_camera.dialog;

import android.view.View;
import android.widget.TextView;

import api.AdTracker;
import app.data.BaseResponse;
import app.editor.ObjectNameListResult;
import app.editor.TextOnlyListResult;
import com.cy.module_camera.R;
import com.cy.router.sdk.okhttpniubility.HttpRequest;
import com.cy.router.view.ShimmerLayoutSimple;
import com.cy.rvadapterniubility.adapter.SimpleAdapter;
import com.cy.rvadapterniubility.refreshrv.LinearRefreshLayout;
import callback.ResponseHandler;
import recycler.ConcatAdapterHolder;

import java.util.List;

public class TemplateLoadListener implements ShimmerLayoutSimple.LoadingListener {
    public final DialogText.TemplateTabAdapter owner;
    public final TextView titleView;
    public final ShimmerLayoutSimple shimmer;
    public final ObjectNameListResult.ObjectNameItem request;
    public final LinearRefreshLayout refreshLayout;
    public final ConcatAdapterHolder adapterHolder;

    public TemplateLoadListener(DialogText.TemplateTabAdapter owner, TextView titleView, ShimmerLayoutSimple shimmer,
            ObjectNameListResult.ObjectNameItem request, LinearRefreshLayout refreshLayout,
            ConcatAdapterHolder adapterHolder) {
        this.owner = owner;
        this.titleView = titleView;
        this.shimmer = shimmer;
        this.request = request;
        this.refreshLayout = refreshLayout;
        this.adapterHolder = adapterHolder;
    }

    @Override
    public void onLoad(boolean isRefresh) {
        titleView.setText(owner.owner.getContext().getString(R.string.loding));
        shimmer.startLoading();
        HttpRequest req = AdTracker.createRequest(owner.owner.getContext(), "get_text_temList");
        String objectId = request.getObjectId();
        req.params.put("objectId", objectId);
        // The page number is read from the shimmer, so paging state lives there rather than in
        // this listener.
        Integer page = shimmer.getPage();
        req.params.put("page", page);
        req.execute(this, new ResponseHandler(owner.owner.getContext(), TextOnlyListResult.class) {
            @Override
            public void onFailure(int code, String desc) {
                shimmer.stopLoading();
                titleView.setText(owner.owner.getContext().getString(R.string.loding_fail_lick_try));
                refreshLayout.finishRefresh();
                shimmer.finish(new ShimmerLayoutSimple.FinishCallback() {
                    @Override
                    public void onDone() {
                    }
                });
            }

            @Override
            public void onSuccess(BaseResponse r) {
                TextOnlyListResult result = (TextOnlyListResult) r;
                shimmer.stopLoading();
                shimmer.setVisibility(View.GONE);
                // A refresh replaces the adapter's list immediately. A normal load waits for the
                // shimmer's finish callback and then appends the items.
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                    SimpleAdapter adapter = (SimpleAdapter) adapterHolder.getAdapter(0);
                    adapter.setList((List) result.data);
                } else
                    shimmer.finish(new TemplateDataCallback(TemplateLoadListener.this, result));
            }
        });
    }
}
