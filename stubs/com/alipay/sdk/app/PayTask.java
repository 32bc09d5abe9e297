// Stand-in for the Alipay payment SDK (com.alipay.sdk:alipaysdk-android, PayTask): the served SDK needs the
// Alipay app or its H5 cashier and Alipay's servers, none of which exist here (under Robolectric it answers
// 5000 "duplicate request" or 4000 "system busy"). This stand-in pays nothing: every payment comes back
// unpaid, resultStatus 6001 (the user cancelled).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Answers the payment of {@code orderInfo}: always not paid, the user cancelled. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户取消");
        result.put("result", "");
        return result;
    }
}
