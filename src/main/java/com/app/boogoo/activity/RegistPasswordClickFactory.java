package com.app.boogoo.activity;

import android.view.View;

/**
 * Routes a click to the activity's toggleAgreement (the agreement check box) together with the
 * clicked view.
 */
final class RegistPasswordClickFactory implements View.OnClickListener {
    private final RegistActivity activity;

    private RegistPasswordClickFactory(RegistActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(RegistActivity activity) {

        return new RegistPasswordClickFactory(activity);
    }

    @Override
    public void onClick(View v) {
        activity.toggleAgreement(v);
    }
}
