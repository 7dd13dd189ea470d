/*
 * Routes dialog button clicks to the static SettingActivity.onCancelLogout, and because the
 * listener keeps no state, the one instance built at class load and returned by getInstance serves
 * every dialog.
 */
package com.app.boogoo.activity;

import android.content.DialogInterface;

final class CancelLogoutListeners implements DialogInterface.OnClickListener {
    private static final CancelLogoutListeners instance = new CancelLogoutListeners();

    private CancelLogoutListeners() {
    }

    public static DialogInterface.OnClickListener getInstance() {

        return instance;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SettingActivity.onCancelLogout(dialog, which);
    }
}
