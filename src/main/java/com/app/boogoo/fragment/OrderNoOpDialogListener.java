package com.app.boogoo.fragment;

import android.content.DialogInterface;

final class OrderNoOpDialogListener implements DialogInterface.OnClickListener {

    private static final OrderNoOpDialogListener INSTANCE =
            new OrderNoOpDialogListener();

    private OrderNoOpDialogListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // This holds no state, so the single shared instance can serve any dialog. The dialog and
        // button index are handled as OrderActions.dismissDialog does: the dialog is dismissed.
        dialog.dismiss();
    }
}
