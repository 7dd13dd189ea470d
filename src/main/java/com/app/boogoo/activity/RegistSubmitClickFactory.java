package com.app.boogoo.activity;

import android.view.View;

/**
 * Routes clicks to onRegisterClick; the activity stays reachable as long as the view keeps this
 * listener.
 */
final class RegistSubmitClickFactory implements View.OnClickListener {
    private final RegistActivity activity;

    private RegistSubmitClickFactory(RegistActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(RegistActivity activity) {

        return new RegistSubmitClickFactory(activity);
    }

    @Override
    public void onClick(View v) {
        activity.onRegisterClick(v);
    }
}
