package com.switfpass.pay.activity;

import android.app.Activity;
import android.widget.Toast;

import com.switfpass.pay.bean.RequestMsg;

/**
 * Plain stand-in for the SwiftPass (WFT) SDK's PayPlugin (NewRechargeActivity, ProductPayActivity,
 * RechargePayActivity, WebViewActivity). No payment happens: unifiedAppPay only tells the user
 * that the payment was not made, so nothing is ever paid.
 */
public class PayPlugin {

    public static void unifiedAppPay(Activity activity, RequestMsg msg) {
        if (activity != null) {
            Toast.makeText(activity, "支付未完成", Toast.LENGTH_SHORT).show();
        }
    }
}
