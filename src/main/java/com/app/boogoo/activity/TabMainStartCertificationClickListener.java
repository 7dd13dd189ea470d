package com.app.boogoo.activity;

import android.view.View;

/**
 * Routes clicks to TabMainActivity.onStartCertificationClick, which opens the certification screen.
 * Each create call builds a new instance bound to that activity.
 */
final class TabMainStartCertificationClickListener implements View.OnClickListener {

    private final TabMainActivity activity;

    private TabMainStartCertificationClickListener(TabMainActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(TabMainActivity activity) {
        return new TabMainStartCertificationClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onStartCertificationClick(view);
    }
}
