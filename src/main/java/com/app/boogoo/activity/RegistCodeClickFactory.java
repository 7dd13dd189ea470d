package com.app.boogoo.activity;

import android.view.View;

/**
 * Routes clicks to sendPhoneCode; the activity stays reachable as long as the view keeps this
 * listener.
 */
final class RegistCodeClickFactory implements View.OnClickListener {
    private final RegistActivity activity;

    private RegistCodeClickFactory(RegistActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(RegistActivity activity) {

        return new RegistCodeClickFactory(activity);
    }

    @Override
    public void onClick(View v) {
        activity.sendPhoneCode(v);
    }
}
