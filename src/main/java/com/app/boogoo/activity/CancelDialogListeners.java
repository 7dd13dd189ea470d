/*
 * Routes dialog button clicks to the static SettingActivity.onCancelDialog, and because the
 * listener keeps no state, the one instance built at class load and returned by getInstance serves
 * every dialog.
 */
package com.app.boogoo.activity;

import android.content.DialogInterface;

final class CancelDialogListeners implements DialogInterface.OnClickListener {
    private static final CancelDialogListeners instance = new CancelDialogListeners();

    private CancelDialogListeners() {
    }

    public static DialogInterface.OnClickListener getInstance() {

        return instance;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SettingActivity.onCancelDialog(dialog, which);
    }
}
