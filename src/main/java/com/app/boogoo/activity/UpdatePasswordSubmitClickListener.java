/*
 * Routes a click to UpdatePasswordActivity.onSubmitClick with the clicked view, and the listener
 * does no checks of its own.
 */
package com.app.boogoo.activity;

import android.view.View;

final class UpdatePasswordSubmitClickListener implements View.OnClickListener {

    private final UpdatePasswordActivity activity;

    private UpdatePasswordSubmitClickListener(UpdatePasswordActivity activity) {
        this.activity = activity;
    }

    /**
     * Builds a new instance on each call, with no sharing.
     */
    public static View.OnClickListener create(UpdatePasswordActivity activity) {
        return new UpdatePasswordSubmitClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onSubmitClick(view);
    }
}
