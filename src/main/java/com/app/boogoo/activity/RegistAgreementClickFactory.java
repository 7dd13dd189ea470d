/*
 * Supplies a new listener on each create call, which holds a strong reference to its
 * RegistActivity while the clicked view keeps it and adds no logic to the forwarded click.
 */
package com.app.boogoo.activity;

import android.view.View;

/**
 * Routes a click, with the view, to the activity's openUserAgreement.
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
        activity.openUserAgreement(v);
    }
}
