/*
 * Starts an Alipay payment for an activity. It asks the server for an order string, then hands the
 * blocking SDK payment to a background executor through AliPayTask, which reports back through the
 * PayResultListener. The single instance lives in AliPayHolder and keeps no per-payment state, so
 * separate payments share nothing here.
 */
package com.eltetia.library_pay;

import android.os.Handler;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.cy.router.utils.ThreadUtils;

import json.ConfigStore;

import api.AdTracker;

import app.data.BaseResponse;

import network.NetRequest;
import callback.ResponseHandler;

import pay.AliPayRequest;
import pay.AliPayResponse;

public class AliPayKHD {

    public static class AliPayHolder {
        /**
         * Created when AliPayHolder is first touched; the private constructor makes this the only
         * instance.
         */
        public static AliPayKHD instance = new AliPayKHD();
    }

    private AliPayKHD() {
    }

    public void startAliPay(final ComponentActivity activity, AliPayRequest request,final PayResultListener listener) {
        // The observer does nothing but remove itself on ON_DESTROY.
        activity.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    activity.getLifecycle().removeObserver(this);
                }
            }
        });
        NetRequest netRequest = AdTracker.createRequest(activity, "getOrderStr_ali");
        netRequest.jsonBody = new ConfigStore().toJson(request);
        // onStart fires only after the order arrives. A failed order request goes straight to
        // onError as code:message, for example 500:error, and onStart is never called.
        netRequest.execute(activity.hashCode(), new ResponseHandler(activity, AliPayResponse.class) {
            @Override
            public void onSuccess(BaseResponse obj) {
                AliPayResponse response = (AliPayResponse) obj;
                if (listener != null) {
                    listener.onStart();
                }
                Handler handler = ThreadUtils.mainHandler;
                // payV2 blocks until the Alipay flow finishes, so the task goes to the shared
                // executor instead of running on this callback's thread.
                ThreadUtils.ThreadUtilsHolder.INSTANCE.executor.execute(new AliPayTask(activity, listener, response));
            }

            @Override
            public void onFailure(int responseCode, String responseString) {
                if (listener != null) {
                    listener.onError(responseCode + ":" + responseString);
                }
            }
        });
    }
}
