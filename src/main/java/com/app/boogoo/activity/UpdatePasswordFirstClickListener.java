package com.app.boogoo.activity;

import android.view.View;

/**
 * Routes clicks to UpdatePasswordActivity.handleBackClick. Each create call builds a new instance
 * bound to that activity.
 */
final class UpdatePasswordFirstClickListener implements View.OnClickListener {

    private final UpdatePasswordActivity activity;

    private UpdatePasswordFirstClickListener(UpdatePasswordActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(UpdatePasswordActivity activity) {
        return new UpdatePasswordFirstClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.handleBackClick(view);
    }
}
