package com.app.boogoo.activity;

import android.view.View;

/**
 * Routes a click, with the view, to the activity's onRegisterClick (the register button).
 */
final class RegistLoginClickFactory implements View.OnClickListener {
    private final RegistActivity activity;

    private RegistLoginClickFactory(RegistActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(RegistActivity activity) {

        return new RegistLoginClickFactory(activity);
    }

    @Override
    public void onClick(View v) {
        activity.onRegisterClick(v);
    }
}
