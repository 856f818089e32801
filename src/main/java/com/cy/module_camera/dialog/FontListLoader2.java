/*
 * Loads one category's fonts when the shimmer or pull-to-refresh asks, sending get_font_list with
 * the objectId and the shimmer's page number. A refresh replaces the list in adapterHolder's first
 * adapter, putting a blank default FontItem first unless the category name contains the fantizi
 * string. It then reselects the saved font. A load-more instead calls shimmerLayout.finish and
 * appends the results through FontListRefreshCallback. Failure shows a retry text and ends both
 * the refresh and the shimmer.
 */
package com.cy.module_camera.dialog;

import android.view.View;
import android.widget.TextView;

import com.cy.module_camera.R;
import com.cy.router.sdk.okhttpniubility.HttpRequest;
import com.cy.router.view.ShimmerLayoutSimple;
import com.cy.rvadapterniubility.adapter.SimpleAdapter;
import com.cy.rvadapterniubility.refreshrv.GridRefreshLayout;

import api.AdTracker;
import app.data.BaseResponse;
import app.editor.FontList;
import app.editor.ObjectList;
import callback.ResponseHandler;
import recycler.ConcatAdapterHolder;
import recycler.SingleSelectAdapter;
import settings.CameraSettings;

/**
 * 加载属于同一类的字体列表，并且加到列表
 */
public class FontListLoader2 implements ShimmerLayoutSimple.LoadingListener {
    public final ShimmerLayoutSimple shimmerLayout;
    public final DialogShuiyin.FontPageAdapter shuiyinOwner;
    public final TextView loadingText;
    public final ObjectList.ObjectItem fontList;
    public final GridRefreshLayout refreshLayout;
    public final ConcatAdapterHolder adapterHolder;
    public final SingleSelectAdapter fontListAdapter;
    public FontListLoader2(DialogShuiyin.FontPageAdapter shuiyinOwner,
            TextView loadingText, ShimmerLayoutSimple shimmerLayout,
            ObjectList.ObjectItem item, GridRefreshLayout refreshLayout,
     ConcatAdapterHolder adapterHolder,SingleSelectAdapter fontListAdapter) {
        this.shuiyinOwner = shuiyinOwner;
        this.loadingText = loadingText;
        this.shimmerLayout = shimmerLayout;
        this.fontList = item;
        this.refreshLayout = refreshLayout;
        this.adapterHolder = adapterHolder;
        this.fontListAdapter = fontListAdapter;
    }

    @Override
    public void onLoad(final boolean refresh) {
        loadingText.setText(shuiyinOwner.dialog.getContext().getString(R.string.loding));
        shimmerLayout.startLoading();

        HttpRequest request = AdTracker.createRequest(
                shuiyinOwner.dialog.getContext(), "get_font_list");
        request.params.put("objectId", fontList.getObjectId());
        // The page number is read from the shimmer; this class never changes it.
        request.params.put("page", shimmerLayout.getPage());
        request.execute(this, new ResponseHandler(shuiyinOwner.dialog.getContext(), FontList.class) {
            @Override
            public void onSuccess(BaseResponse response) {
                FontList result = (FontList) response;
                shimmerLayout.stopLoading();
                shimmerLayout.setVisibility(View.GONE);
                if (refresh) {
                    refreshLayout.finishRefresh();
                    SimpleAdapter simpleAdapter = (SimpleAdapter) adapterHolder.getAdapter(0);
                    // The list is cleared first so a refresh does not duplicate rows.
                    simpleAdapter.list.clear();
                    if( !fontList.getName()
                            .contains(shuiyinOwner.dialog.getContext().getResources().getString(R.string.fantizi))){
                        // This is the same adapter as simpleAdapter, so the placeholder lands at
                        // index 0 before result.data is appended.
                        SimpleAdapter simpleAdapter2 = (SimpleAdapter) adapterHolder.getAdapter(0);
                        FontList.FontItem fontItem = new FontList.FontItem();
                        simpleAdapter2.list.add(fontItem);
                    }
                    simpleAdapter.addAll(result.data);
                    //刷新时自动选中本地保存的字体
                    if (CameraSettings.appTextConfig.font_category.equals(fontList.getName())) {
                        for (int i = 0; i < result.data.size(); i++) {
                            if (CameraSettings.appTextConfig.font_url.equals(result.data.get(i).getFont().getUrl())) {
                                // The default row shifts indices by one: a url match at i = 2
                                // selects row 3, or row 2 in a fantizi category.
                                int position = !fontList.getName().contains(
                                        shuiyinOwner.dialog.getContext().getResources().getString(R.string.fantizi))? i+1:i;
                                fontListAdapter.setSelected(position);
                                break;
                            }
                        }
                    }
                } else {
                    // Appending waits until the shimmer calls onDone on the callback.
                    shimmerLayout.finish(new FontListRefreshCallback(FontListLoader2.this, result));
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                shimmerLayout.stopLoading();
                loadingText.setText(shuiyinOwner.dialog.getContext().getString(R.string.
                        loding_fail_lick_try));
                // Called in both modes, so a pending pull-to-refresh is ended as well.
                refreshLayout.finishRefresh();
                // The shimmer still gets its finish call, with nothing to add.
                shimmerLayout.finish(new ShimmerLayoutSimple.FinishCallback() {
                    @Override
                    public void onDone() {

                    }
                });
            }
        });
    }
}
