package com.app.boogoo.activity;

import android.view.View;

/**
 * Routes clicks to TabMainActivity.onStartCertificationClick. Each create call builds a new
 * instance bound to that activity.
 */
final class TabMainOpenCertificationClickListener implements View.OnClickListener {

    private final TabMainActivity activity;

    private TabMainOpenCertificationClickListener(TabMainActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(TabMainActivity activity) {
        return new TabMainOpenCertificationClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onStartCertificationClick(view);
    }
}
