package com.eltetia.library_pay;

import androidx.activity.ComponentActivity;

import com.alipay.sdk.app.PayTask;
import com.cy.router.utils.ThreadUtils;

import pay.AliPayResponse;

public class AliPayTask extends ThreadUtils.BackgroundTask<Object> {
    public final ComponentActivity activity;
    public final PayResultListener listener;
    public final AliPayResponse orderData;

    public AliPayTask(ComponentActivity activity, PayResultListener listener, AliPayResponse response) {
        this.activity = activity;
        this.listener = listener;
        this.orderData = response;
    }

    @Override
    public Object doInBackground() {
        new PayTask(activity).payV2(orderData.data.getOrderString(),true);
        return null;
    }

    @Override
    public void onPostExecute(Object o) {
        if (listener != null) {
            listener.onStart();
        }
    }
}
