/*
 * Routes a click to TabMainActivity.onCertificationConfirm with the clicked view, and holds only
 * the activity reference.
 */
package com.app.boogoo.activity;

import android.view.View;

final class TabMainCertificationConfirmClickListener implements View.OnClickListener {

    private final TabMainActivity activity;

    private TabMainCertificationConfirmClickListener(TabMainActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns a new instance on each call, never a shared one.
     */
    public static View.OnClickListener create(TabMainActivity activity) {
        return new TabMainCertificationConfirmClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onCertificationConfirm(view);
    }
}
