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

import payment.AliPayRequest;
import payment.VipPriceResponse;
import payment.WxPayRequest;

import user.UserInfoResponse;

/**
 * Click handler that starts a WeChat or Alipay payment for the plan currently chosen in the VIP
 * dialog.
 */
public class VipPayClickListener extends ClickStatListener {
    public final DialogVIP.VipPriceCallback vipHolder;
    public final VipPriceResponse payRequest;

    public VipPayClickListener(DialogVIP.VipPriceCallback vipHolder, Object unique, VipPriceResponse payRequest) {
        super(unique);
        this.vipHolder = vipHolder;
        this.payRequest = payRequest;
    }

    @Override
    public void afterClick(View v) {
        // The agreement box must be checked. Otherwise the agreement row shakes by 10dp for 500ms,
        // and nothing is shown or flagged.
        if (!vipHolder.outer.dialog.agreeCheckBox.isChecked()) {
            AnimatorUtils.shake(vipHolder.outer.dialog.agreeLayout, ScreenUtils.dp2px(vipHolder.outer.dialog.getContext(), 10f), 500);
            return;
        }
        vipHolder.outer.dialog.loadingDialog.show();
        // Set before any request is built, so it is already true if the login check below throws.
        vipHolder.outer.dialog.pendingPay = true;
        // Builds "<app name> <vip_huiyuan> <term>". The term is the yongjiu string when months
        // equals the forever-months value from the price response. Otherwise it is the month count
        // plus the month string, e.g. "3" followed by the month string.
        StringBuilder tradeName = new StringBuilder(AppUtils.getAppName(vipHolder.outer.activity))
                .append(" ").append(vipHolder.outer.activity.getResources().getString(R.string.vip_huiyuan)).append(" ")
                .append(vipHolder.outer.dialog.months == payRequest.data.getForeverMonths() ? vipHolder.outer.activity.getResources().getString(R.string.yongjiu) : vipHolder.outer.dialog.months + vipHolder.outer.activity.getResources().getString(R.string.month));
        // Only rb_wx selects WeChat; any other checked id, including none, goes to Alipay.
        if (vipHolder.outer.dialog.payGroup.getCheckedRadioButtonId() == R.id.rb_wx) {
            WxPayRequest req = new WxPayRequest();
            req.setPackageName(vipHolder.outer.activity.getPackageName());
            SessionStore.getInstance(vipHolder.outer.activity);
            // Payment needs a logged-in session. The user id is read from the user info JSON that
            // OrderQueryCallback stores under the same key. Without login a RuntimeException
            // leaves this click handler.
            if (SessionStore.preferences.getBoolean("df_tg_E_G3_H34-DF-G", false)) {
                req.setUserId(((UserInfoResponse.UserInfo) new ConfigStore().fromJson(SessionStore.preferences.getString("dg-35fd354g453y45uth--", ""), UserInfoResponse.class).data).getUserId());
            } else {
                throw new RuntimeException("You can call this function only after logging in");
            }
            req.setMonths(vipHolder.outer.dialog.months);
            // The WeChat request carries the price in fen as well as the plain price; the Alipay
            // request below sets only the plain price.
            req.setPriceFen(vipHolder.outer.dialog.priceFen);
            req.setPrice(vipHolder.outer.dialog.price);
            req.setTradeName(tradeName.toString());
            WXPayKHD.WXPayHolder.instance.startWxPay(vipHolder.outer.activity, req, new PayResultListener() {
                @Override
                public void onStart() {
                    // The loading dialog is closed on every outcome, including as soon as the
                    // payment starts. Success shows no toast here.
                    vipHolder.outer.dialog.loadingDialog.dismiss();
                }

                @Override
                public void onSuccess() {
                    vipHolder.outer.dialog.loadingDialog.dismiss();
                }

                @Override
                public void onError(String error) {
                    vipHolder.outer.dialog.loadingDialog.dismiss();
                    ToastUtils.showToast(vipHolder.outer.activity, vipHolder.outer.activity.getResources().getString(R.string.pay_failed) + ":" + error);
                }

                @Override
                public void onCancel() {
                    vipHolder.outer.dialog.loadingDialog.dismiss();
                    ToastUtils.showToast(vipHolder.outer.activity, vipHolder.outer.activity.getResources().getString(R.string.pay_canceled));
                }
            });
        } else {
            AliPayRequest req = new AliPayRequest();
            req.setPackageName(vipHolder.outer.activity.getPackageName());
            SessionStore.getInstance(vipHolder.outer.activity);
            if (SessionStore.preferences.getBoolean("df_tg_E_G3_H34-DF-G", false)) {
                req.setUserId(((UserInfoResponse.UserInfo) new ConfigStore().fromJson(SessionStore.preferences.getString("dg-35fd354g453y45uth--", ""), UserInfoResponse.class).data).getUserId());
            } else {
                throw new RuntimeException("You can call this function only after logging in");
            }
            req.setMonths(vipHolder.outer.dialog.months);
            // No priceFen is set on the Alipay request.
            req.setPrice(vipHolder.outer.dialog.price);
            req.setTradeName(tradeName.toString());
            AliPayKHD.AliPayHolder.instance.startAliPay(vipHolder.outer.activity, req, new PayResultListener() {
                @Override
                public void onStart() {
                    // Same handling as the WeChat branch: every callback closes the loading
                    // dialog, and only error and cancel show a toast.
                    vipHolder.outer.dialog.loadingDialog.dismiss();
                }

                @Override
                public void onSuccess() {
                    vipHolder.outer.dialog.loadingDialog.dismiss();
                }

                @Override
                public void onError(String error) {
                    vipHolder.outer.dialog.loadingDialog.dismiss();
                    ToastUtils.showToast(vipHolder.outer.activity, vipHolder.outer.activity.getResources().getString(R.string.pay_failed) + ":" + error);
                }

                @Override
                public void onCancel() {
                    vipHolder.outer.dialog.loadingDialog.dismiss();
                    ToastUtils.showToast(vipHolder.outer.activity, vipHolder.outer.activity.getResources().getString(R.string.pay_canceled));
                }
            });
        }
    }
}
