package com.app.boogoo.activity;

import android.view.View;

/**
 * The handler is static, so the captured activity is passed to it explicitly along with the view.
 */
final class RegistAgreementClickFactory implements View.OnClickListener {
    private final RegistActivity activity;

    private RegistAgreementClickFactory(RegistActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(RegistActivity activity) {

        return new RegistAgreementClickFactory(activity);
    }

    @Override
    public void onClick(View v) {
        RegistActivity.onAgreementClick(activity, v);
    }
}
