package com.app.boogoo.activity;

import android.view.View;

/**
 * Routes clicks to TabMainActivity.onCertificationConfirm. Each create call builds a new instance
 * bound to that activity.
 */
final class TabMainFirstClickListener implements View.OnClickListener {

    private final TabMainActivity activity;

    private TabMainFirstClickListener(TabMainActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(TabMainActivity activity) {
        return new TabMainFirstClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onCertificationConfirm(view);
    }
}
