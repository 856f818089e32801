// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask), which is not on Maven Central. Billing
// answers unpaid: payV2 returns resultStatus 6001 (cancelled by the user) unless a test itself has
// called setPaidForTest(true).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static boolean paidForTest;

    public PayTask(Activity activity) {
    }

    /** For tests only: the next payments answer paid (9000) or unpaid. */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paidForTest ? "9000" : "6001");
        result.put("result", "");
        result.put("memo", paidForTest ? "" : "unpaid");
        return result;
    }
}
