/*
 * Wraps a call to RechargePayActivity.payWithAlipay as a Runnable, fixing the payment string at
 * creation so that whatever thread or handler runs it later passes that same string.
 */
package com.app.boogoo.activity;

final class RechargePayTask implements Runnable {
    private final RechargePayActivity activity;
    private final String payInfo;

    private RechargePayTask(RechargePayActivity activity, String payInfo) {
        this.activity = activity;
        this.payInfo = payInfo;
    }

    public static Runnable create(RechargePayActivity activity, String payInfo) {

        return new RechargePayTask(activity, payInfo);
    }

    @Override
    public void run() {
        activity.payWithAlipay(payInfo);
    }
}
