package com.app.boogoo.activity;

import android.view.View;

/**
 * The handler is static, so the captured activity is passed to it explicitly along with the view.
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
        RegistActivity.onLoginClick(activity, v);
    }
}
