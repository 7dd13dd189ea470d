package com.app.boogoo.activity;

import android.view.View;

/**
 * Routes clicks to WithdrawalsActivity.onWithdrawClick. Each create call builds a new instance
 * bound to that activity.
 */
final class WithdrawalsClickListener implements View.OnClickListener {

    private final WithdrawalsActivity activity;

    private WithdrawalsClickListener(WithdrawalsActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(WithdrawalsActivity activity) {
        return new WithdrawalsClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onWithdrawClick(view);
    }
}
