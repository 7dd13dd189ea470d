/*
 * A shared dialog button handler that forwards every click to the static
 * AddressManagerActivity.dismissDialog with the dialog and the pressed button code.
 */
package com.app.boogoo.activity;

import android.content.DialogInterface;

final class AddressManagerDialogCancelListener implements DialogInterface.OnClickListener {

    /**
     * One instance serves all dialogs because it keeps no state.
     */
    private static final AddressManagerDialogCancelListener instance = new AddressManagerDialogCancelListener();

    private AddressManagerDialogCancelListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return instance;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AddressManagerActivity.dismissDialog(dialog, which);
    }
}
