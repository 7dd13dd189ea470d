package com.app.boogoo.activity;

import android.view.View;

/**
 * Routes clicks to onDoneClick; the activity stays reachable as long as the view keeps this
 * listener.
 */
final class SetPasswordDoneClickFactory implements View.OnClickListener {
    private final SetPasswordActivity activity;

    private SetPasswordDoneClickFactory(SetPasswordActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(SetPasswordActivity activity) {

        return new SetPasswordDoneClickFactory(activity);
    }

    @Override
    public void onClick(View v) {
        activity.onDoneClick(v);
    }
}
