package com.app.boogoo.activity;

import android.view.View;

/**
 * Routes clicks to UpdatePasswordActivity.onForgotPasswordClick. Each create call builds a new
 * instance bound to that activity.
 */
final class UpdatePasswordForgotPasswordClickListener implements View.OnClickListener {

    private final UpdatePasswordActivity activity;

    private UpdatePasswordForgotPasswordClickListener(UpdatePasswordActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(UpdatePasswordActivity activity) {
        return new UpdatePasswordForgotPasswordClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onForgotPasswordClick(view);
    }
}
