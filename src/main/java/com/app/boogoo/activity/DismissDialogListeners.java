/*
 * Routes dialog button clicks to the static SearchOrderActivity.dismissDialog, and because the
 * listener keeps no state, the one instance built at class load and returned by getInstance serves
 * every dialog.
 */
package com.app.boogoo.activity;

import android.content.DialogInterface;

final class DismissDialogListeners implements DialogInterface.OnClickListener {
    private static final DismissDialogListeners instance = new DismissDialogListeners();

    private DismissDialogListeners() {
    }

    public static DialogInterface.OnClickListener getInstance() {

        return instance;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        SearchOrderActivity.dismissDialog(dialogInterface, i);
    }
}
