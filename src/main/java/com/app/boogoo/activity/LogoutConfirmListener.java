/*
 * Forwards a dialog button click, with the dialog and the pressed button's which value, to
 * SettingActivity.onLogoutConfirm on the activity captured by create, building a new listener for
 * each call.
 */
package com.app.boogoo.activity;

import android.content.DialogInterface;

final class LogoutConfirmListener implements DialogInterface.OnClickListener {
    private final SettingActivity activity;

    private LogoutConfirmListener(SettingActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(SettingActivity activity) {

        return new LogoutConfirmListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.onLogoutConfirm(dialog, which);
    }
}
