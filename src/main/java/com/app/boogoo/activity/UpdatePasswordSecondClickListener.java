package com.app.boogoo.activity;

import android.view.View;

/**
 * Routes clicks to UpdatePasswordActivity.onSubmitClick. Each create call builds a new instance
 * bound to that activity.
 */
final class UpdatePasswordSecondClickListener implements View.OnClickListener {

    private final UpdatePasswordActivity activity;

    private UpdatePasswordSecondClickListener(UpdatePasswordActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(UpdatePasswordActivity activity) {
        return new UpdatePasswordSecondClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onSubmitClick(view);
    }
}
