package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Plain stand-in for the Alipay SDK's PayTask (called by NewRechargeActivity,
 * OldAnchorAccountActivity, ProductPayActivity, RechargeActivity, RechargePayActivity,
 * WebViewActivity). No payment happens: payV2 always answers as if the user cancelled
 * (resultStatus "6001"), so nothing is ever paid.
 */
public class PayTask {
    public static final String RESULT_USER_CANCEL = "6001";

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<String, String>();
        result.put("resultStatus", RESULT_USER_CANCEL);
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
