/*
 * Background job that runs the Alipay payment with the server-issued order string and maps the
 * SDK's result map onto PayResultListener callbacks.
 */
package com.eltetia.library_pay;

import androidx.activity.ComponentActivity;

import com.alipay.sdk.app.PayTask;
import com.cy.router.utils.ThreadUtils;

import pay.AliPayResponse;

import java.util.Map;

public class AliPayTask extends ThreadUtils.BackgroundTask<Map<String, String>> {
    public final ComponentActivity activity;
    public final PayResultListener listener;
    public final AliPayResponse orderData;

    public AliPayTask(ComponentActivity activity, PayResultListener listener, AliPayResponse response) {
        this.activity = activity;
        this.listener = listener;
        this.orderData = response;
    }

    @Override
    public Map<String, String> doInBackground() {
        // Blocking SDK call; the returned map carries resultStatus and memo, which onPostExecute
        // reads.
        return new PayTask(activity).payV2(orderData.data.getOrderString(),true);
    }

    @Override
    public void onPostExecute(Map<String, String> result) {
        if (listener != null) {
            // 9000 支付成功, 6001 用户取消
            String status = result.get("resultStatus");
            if ("9000".equals(status)) {
                listener.onSuccess();
            } else if ("6001".equals(status)) {
                listener.onCancel();
            } else {
                // Any other status, including a missing one, is passed on as status:memo. When
                // both keys are absent this gives null:null.
                listener.onError(status + ":" + result.get("memo"));
            }
        }
    }
}
