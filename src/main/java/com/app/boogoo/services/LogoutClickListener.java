/*
 * Forwards a dialog button click to the owning handler's logoutOnConfirm; the handler uses it for
 * the confirm button of the logged-in-elsewhere dialog.
 */
package com.app.boogoo.services;

import android.content.DialogInterface;

final class LogoutClickListener implements DialogInterface.OnClickListener {
    private final BoogooCommandHandler owner;

    private LogoutClickListener(BoogooCommandHandler owner) {
        this.owner = owner;
    }

    /**
     * The factory returns the interface type, so callers outside the class never name this class
     * directly.
     */
    public static DialogInterface.OnClickListener create(BoogooCommandHandler owner) {
        return new LogoutClickListener(owner);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.logoutOnConfirm(dialog, which);
    }
}
