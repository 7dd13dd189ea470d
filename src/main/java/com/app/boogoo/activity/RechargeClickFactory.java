/*
 * Passes the RechargeBean reported by RechargeAdapter straight to
 * RechargeActivity.startRechargePay, and because the listener holds only the activity, the chosen
 * bean always comes from the adapter callback.
 */
package com.app.boogoo.activity;

import com.app.boogoo.adapter.RechargeAdapter;
import com.app.boogoo.bean.RechargeBean;

final class RechargeClickFactory implements RechargeAdapter.OnRechargeClickListener {
    private final RechargeActivity activity;

    private RechargeClickFactory(RechargeActivity activity) {
        this.activity = activity;
    }

    public static RechargeAdapter.OnRechargeClickListener create(RechargeActivity activity) {

        return new RechargeClickFactory(activity);
    }

    @Override
    public void onRechargeSelected(RechargeBean currentBean) {
        activity.startRechargePay(currentBean);
    }
}
