/*
 * Starts a WeChat payment. On first use it fetches the app id from the server, then creates and
 * registers the IWXAPI, then requests an order and sends it to the WeChat app as a PayReq. The
 * single instance holds callback, context, api and appId across calls, so a new payment overwrites
 * the listener of an earlier one. callback is cleared when the activity is destroyed or when a
 * failure is reported.
 */
package com.eltetia.library_pay;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.data.BaseResponse;
import app.data.WxConfigResponse;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import json.ConfigStore;

import api.AdTracker;

import network.NetRequest;
import callback.ResponseHandler;

import pay.WxPayRequest;
import pay.WxPayResponse;

public class WXPayKHD {

    public static class WXPayHolder {
        public static WXPayKHD instance = new WXPayKHD();
    }

    /**
     * Listener for the payment in progress. It is set by startWxPay and nulled on destroy or
     * error, so every use checks it for null.
     */
    public PayResultListener callback;
    public Context context;
    /**
     * Null until the config request succeeds; payWithOrder relies on it being set.
     */
    public IWXAPI api;
    public String appId;

    private WXPayKHD() {
    }

    /**
     * 发起微信支付
     */
    public void startWxPay(final ComponentActivity activity, final WxPayRequest request,final PayResultListener listener) {
        // The application context outlives the activity, so the config and order callbacks can
        // still use it after the activity is gone.
        context = activity.getApplicationContext();
        //微信结果回调给外部
        callback = listener;
        activity.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    activity.getLifecycle().removeObserver(this);
                    callback = null;
                }
            }
        });
        if (api == null) {
            // api is set only on success, so after a failed config request the next call fetches
            // the config again.
            AdTracker.requestWxConfig(context,new ResponseHandler(context, WxConfigResponse.class) {
                @Override
                public void onSuccess(BaseResponse obj) {
                    WxConfigResponse response = (WxConfigResponse) obj;
                    appId = response.data.getWxappid();
                    api = WXAPIFactory.createWXAPI(WXPayKHD.this.context.getApplicationContext(), appId, true);
                    api.registerApp(appId);
                    payWithOrder(request);
                }

                @Override
                public void onFailure(int responseCode, String responseString) {
                    if (listener != null) {
                        // Uses the listener parameter rather than the callback field, so this
                        // error is still reported after the activity's destroy has nulled
                        // callback.
                        listener.onError(responseCode + ":" + responseString);
                    }
                    callback = null;
                }
            });
        } else {
            payWithOrder(request);
        }
    }

    public final void payWithOrder(WxPayRequest request) {
        // If the WeChat app is not installed, the flow stops here with the no_wx_app message and
        // no order is requested.
        if (!api.isWXAppInstalled()) {
            if (callback != null) {
                callback.onError(context.getResources().getString(R.string.no_wx_app));
            }
            callback = null;
            return;
        }

        new ConfigStore().toJson(request);
        NetRequest netRequest = AdTracker.createRequest(context, "getOrderStr_wx");
        netRequest.jsonBody = new ConfigStore().toJson(request);
        netRequest.execute(this, new ResponseHandler(context, WxPayResponse.class) {
            @Override
            public void onSuccess(BaseResponse obj) {
                WxPayResponse res = (WxPayResponse) obj;
                if (callback != null) {
                    // onSuccess is reported once the server returns the order, before sendReq
                    // hands it to WeChat. callback stays set on this path.
                    callback.onSuccess();
                }
                // Each PayReq field comes straight from the server's order response; none is
                // computed locally.
                PayReq payReq = new PayReq();
                payReq.appId = res.data.getAppId();
                payReq.partnerId = res.data.getPartnerId();
                payReq.prepayId = res.data.getPrepayId();
                payReq.packageValue = res.data.getPackageValue();
                payReq.nonceStr = res.data.getNonceStr();
                payReq.timeStamp = res.data.getTimeStamp();
                payReq.sign = res.data.getSign();
                api.sendReq(payReq);
            }

            @Override
            public void onFailure(int responseCode, String responseString) {
                if (callback != null) {
                    callback.onError(responseCode + ":" + responseString);
                }
                callback = null;
            }
        });

    }

}
