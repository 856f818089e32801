/*
 * Runs a purchase when a VIP price option is clicked, reading every order detail from the VIP
 * dialog reached through vipHolder.loadingListener. The agreement box must be checked first. Then
 * it shows the loading dialog, marks a payment as pending, builds a trade name, and sends either a
 * WeChat or an Alipay request depending on the checked radio button. Both branches take the user
 * id from the user-info JSON in the session store. Every result callback closes the loading
 * dialog, adding a toast on error or cancel.
 */
package com.eltetia.library_pay.dialog;

import android.view.View;

import app.stats.ClickStatListener;

import com.cy.router.utils.AnimatorUtils;
import com.cy.router.utils.AppUtils;
import com.cy.router.utils.ScreenUtils;
import com.cy.router.utils.ToastUtils;
import com.eltetia.library_login_share.SessionStore;
import com.eltetia.library_pay.AliPayKHD;
import com.eltetia.library_pay.PayResultListener;
import com.eltetia.library_pay.R;
import com.eltetia.library_pay.WXPayKHD;

import json.ConfigStore;

import pay.AliPayRequest;
import pay.VipPriceResponse;
import pay.WxPayRequest;

import user.UserInfoResponse;

public class VipPayClickListener extends ClickStatListener {
    public final VipPriceCallback vipHolder;
    /**
     * Price data used here only for getForeverMonths when naming the trade.
     */
    public final VipPriceResponse payRequest;

    public VipPayClickListener(VipPriceCallback vipHolder, Object unique, VipPriceResponse payRequest) {
        super(unique);
        this.vipHolder = vipHolder;
        this.payRequest = payRequest;
    }

    @Override
    public void afterClick(View v) {
        // An unchecked agreement box shakes its layout by 10dp for 500 and ends the click before
        // any dialog or flag changes.
        if (!vipHolder.loadingListener.dialog.agreeCheckBox.isChecked()) {
            AnimatorUtils.shake(vipHolder.loadingListener.dialog.agreeLayout, ScreenUtils.dpToPx(vipHolder.loadingListener.dialog.getContext(), 10f), 500);
            return;
        }
        vipHolder.loadingListener.dialog.loadingDialog.show();
        // Set before the payment starts; nothing in this listener clears it again, whatever the
        // result.
        vipHolder.loadingListener.dialog.pendingPay = true;
        // The name is app name, VIP label and term: a 12-month choice ends in 12 followed by the
        // month string, while months equal to getForeverMonths uses the permanent label instead of
        // a number.
        StringBuilder tradeName = new StringBuilder(AppUtils.getAppName(vipHolder.loadingListener.activity))
                .append(" ").append(vipHolder.loadingListener.activity.getResources().getString(R.string.vip_huiyuan)).append(" ")
                .append(vipHolder.loadingListener.dialog.months == payRequest.data.getForeverMonths() ? vipHolder.loadingListener.activity.getResources().getString(R.string.yongjiu) : vipHolder.loadingListener.dialog.months + vipHolder.loadingListener.activity.getResources().getString(R.string.month));
        // Any checked id other than rb_wx, including no selection at all, takes the Alipay branch.
        if (vipHolder.loadingListener.dialog.payGroup.getCheckedRadioButtonId() == R.id.rb_wx) {
            WxPayRequest req = new WxPayRequest();
            req.setPackageName(vipHolder.loadingListener.activity.getPackageName());
            SessionStore.getInstance(vipHolder.loadingListener.activity);
            // With this stored flag false or absent the click throws. Otherwise the user id is the
            // objectId parsed from the JSON that OrderQueryCallback writes under this key.
            if (SessionStore.prefs.getBoolean("df_tg_E_G3_H34-DF-G", false)) {
                req.setUserId(((UserInfoResponse.UserInfo) new ConfigStore().fromJson(SessionStore.prefs.getString("dg-35fd354g453y45uth--", ""), UserInfoResponse.class).data).getObjectId());
            } else {
                throw new RuntimeException("You can call this function only after logging in");
            }
            req.setMonths(vipHolder.loadingListener.dialog.months);
            // WeChat gets the price in fen as well as the price; the Alipay request below carries
            // only the price.
            req.setPriceFen(vipHolder.loadingListener.dialog.priceFen);
            req.setPrice(vipHolder.loadingListener.dialog.price);
            req.setTradeName(tradeName.toString());
            // onStart also closes the loading dialog, so it disappears once payment begins rather
            // than waiting for the result.
            WXPayKHD.WXPayHolder.instance.startWxPay(vipHolder.loadingListener.activity, req, new PayResultListener() {
                @Override
                public void onStart() {
                    vipHolder.loadingListener.dialog.loadingDialog.dismiss();
                }

                @Override
                public void onSuccess() {
                    vipHolder.loadingListener.dialog.loadingDialog.dismiss();
                }

                @Override
                public void onError(String error) {
                    vipHolder.loadingListener.dialog.loadingDialog.dismiss();
                    ToastUtils.showToast(vipHolder.loadingListener.activity, vipHolder.loadingListener.activity.getResources().getString(R.string.pay_failed) + ":" + error);
                }

                @Override
                public void onCancel() {
                    vipHolder.loadingListener.dialog.loadingDialog.dismiss();
                    ToastUtils.showToast(vipHolder.loadingListener.activity, vipHolder.loadingListener.activity.getResources().getString(R.string.pay_canceled));
                }
            });
        } else {
            // Mirrors the WeChat branch with the same stored-flag check and callbacks, but without
            // the fen price.
            AliPayRequest req = new AliPayRequest();
            req.setPackageName(vipHolder.loadingListener.activity.getPackageName());
            SessionStore.getInstance(vipHolder.loadingListener.activity);
            if (SessionStore.prefs.getBoolean("df_tg_E_G3_H34-DF-G", false)) {
                req.setUserId(((UserInfoResponse.UserInfo) new ConfigStore().fromJson(SessionStore.prefs.getString("dg-35fd354g453y45uth--", ""), UserInfoResponse.class).data).getObjectId());
            } else {
                throw new RuntimeException("You can call this function only after logging in");
            }
            req.setMonths(vipHolder.loadingListener.dialog.months);
            req.setPrice(vipHolder.loadingListener.dialog.price);
            req.setTradeName(tradeName.toString());
            AliPayKHD.AliPayHolder.instance.startAliPay(vipHolder.loadingListener.activity, req, new PayResultListener() {
                @Override
                public void onStart() {
                    vipHolder.loadingListener.dialog.loadingDialog.dismiss();
                }

                @Override
                public void onSuccess() {
                    vipHolder.loadingListener.dialog.loadingDialog.dismiss();
                }

                @Override
                public void onError(String error) {
                    vipHolder.loadingListener.dialog.loadingDialog.dismiss();
                    ToastUtils.showToast(vipHolder.loadingListener.activity, vipHolder.loadingListener.activity.getResources().getString(R.string.pay_failed) + ":" + error);
                }

                @Override
                public void onCancel() {
                    vipHolder.loadingListener.dialog.loadingDialog.dismiss();
                    ToastUtils.showToast(vipHolder.loadingListener.activity, vipHolder.loadingListener.activity.getResources().getString(R.string.pay_canceled));
                }
            });
        }
    }
}
