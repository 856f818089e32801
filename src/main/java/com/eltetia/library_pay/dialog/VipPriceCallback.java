/*
 * Turns the server's pricing parameters into tier rows for DialogVIP. On success it hides the
 * loading shimmer, appends one row per tier to the adapter's list, and wires the upgrade button to
 * VipPayClickListener with the response. On failure it shows a retry message and a toast with the
 * code and message.
 */
package com.eltetia.library_pay.dialog;

import android.content.Context;
import android.view.View;

import app.data.BaseResponse;
import app.model.Result;

import com.cy.router.utils.ToastUtils;
import com.eltetia.library_pay.R;

import callback.ResponseHandler;

import pay.VipPriceResponse;

import java.math.BigDecimal;

public class VipPriceCallback extends ResponseHandler {
    public final VipLoadingListener loadingListener;

    public VipPriceCallback(VipLoadingListener loadingListener, Context context, Class cls) {
        super(context, cls);
        this.loadingListener = loadingListener;
    }

    @Override
    public void onFailure(int responseCode, String responseString) {
        // Unlike on success, the shimmer layout stays visible here, so the retry text remains on
        // screen.
        loadingListener.dialog.tvShimmer.setText(loadingListener.dialog.getContext().getString(R.string.loding_fail_lick_try));
        loadingListener.dialog.shimmerLayout.stopLoading();
        ToastUtils.showToast(loadingListener.dialog.getContext(),loadingListener.dialog.getContext().getResources().getString(R.string.get_vip_price_fail) +
                ":" + responseCode + ":" + responseString);
    }

    @Override
    public void onSuccess(BaseResponse obj) {
        final VipPriceResponse response = (VipPriceResponse) obj;
        loadingListener.dialog.shimmerLayout.stopLoading();
        loadingListener.dialog.shimmerLayout.setVisibility(View.GONE);
        int month;
        // 第 0 项使用永久档月数，其余按月数递增
        for (int i = 0; i <= response.data.getMaxMonths(); i++) {
            if (i == 0) {
                month = response.data.getForeverMonths();
            } else {
                month = i;
            }
            // Price is unitPrice times months, minus the discount for each month after the first.
            // With unitPrice 10, discount 2 and 3 months this gives 30 - 4 = 26.
            String price = new BigDecimal(response.data.getUnitPrice()).multiply(new BigDecimal(month))
                    .subtract(new BigDecimal(response.data.getDiscount()).multiply(new BigDecimal(month).subtract(new BigDecimal(1)))).toString();
            String oldPrice = new BigDecimal(response.data.getUnitOldPrice()).multiply(new BigDecimal(month))
                    .subtract(new BigDecimal(response.data.getDiscount()).multiply(new BigDecimal(month).subtract(new BigDecimal(1)))).toString();
            // The saving is oldPrice minus price. With unitOldPrice 15, the example gives 45 - 4 =
            // 41 and a saving of 41 - 26 = 15.
            String li = new BigDecimal(oldPrice).subtract(new BigDecimal(price)).toString();
            // Rows are appended to the existing list without clearing it first.
            loadingListener.dialog.adapter.adapter.list.add(new Result(month, price, oldPrice, li));
        }
        loadingListener.dialog.adapter.adapter.notifyDataSetChanged();
        loadingListener.dialog.upgradeLayout.setOnClickListener(new VipPayClickListener(this, this, response));
    }
}
