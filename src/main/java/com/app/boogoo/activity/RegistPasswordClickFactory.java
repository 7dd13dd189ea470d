package com.app.boogoo.activity;

import android.view.View;

/**
 * The handler is static, so the captured activity is handed to it explicitly together with the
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
        RegistActivity.onPasswordVisibilityClick(activity, v);
    }
}
