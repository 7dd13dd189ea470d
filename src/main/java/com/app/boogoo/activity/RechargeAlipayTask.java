/*
 * Wraps a call to RechargeActivity.payByAlipay as a Runnable, fixing the payment string at
 * creation so that whatever thread or handler runs it later passes that same string.
 */
package com.app.boogoo.activity;

final class RechargeAlipayTask implements Runnable {
    private final RechargeActivity activity;
    private final String payInfo;

    private RechargeAlipayTask(RechargeActivity activity, String payInfo) {
        this.activity = activity;
        this.payInfo = payInfo;
    }

    public static Runnable create(RechargeActivity activity, String payInfo) {

        return new RechargeAlipayTask(activity, payInfo);
    }

    @Override
    public void run() {
        activity.payByAlipay(payInfo);
    }
}
