/*
 * Sends a click to the static PersonalCenterFragment.onBindBankDialogConfirm. The call passes the
 * BindBankDialog captured at creation and the clicked view, so each listener instance serves one
 * dialog.
 */
package com.app.boogoo.fragment;

import android.view.View;

import com.app.boogoo.dialog.BindBankDialog;

final class BindBankClickListener implements View.OnClickListener {

    private final BindBankDialog dialog;

    private BindBankClickListener(BindBankDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(BindBankDialog dialog) {
        return new BindBankClickListener(dialog)	;
    }

    @Override
    public void onClick(View v) {
        PersonalCenterFragment.onBindBankDialogConfirm(dialog, v);
    }
}
