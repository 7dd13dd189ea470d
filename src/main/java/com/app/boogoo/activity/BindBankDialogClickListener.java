/*
 * Routes a click to the static TabMainActivity.onBindBankConfirm, passing the BindBankDialog given
 * to create and the clicked view.
 */
package com.app.boogoo.activity;

import android.view.View;

import com.app.boogoo.dialog.BindBankDialog;

final class BindBankDialogClickListener implements View.OnClickListener {

    /**
     * No activity is held, because the static target needs only this dialog.
     */
    private final BindBankDialog dialog;

    private BindBankDialogClickListener(BindBankDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(BindBankDialog dialog) {
        return new BindBankDialogClickListener(dialog);
    }

    @Override
    public void onClick(View view) {
        TabMainActivity.onBindBankConfirm(dialog, view);
    }
}
