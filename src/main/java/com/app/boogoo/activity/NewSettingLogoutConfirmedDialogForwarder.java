/*
 * Forwards a press on the logout confirmation dialog to the captured activity's onLogoutConfirmed,
 * passing the dialog and the which code so the handler can tell which button was pressed.
 */
package com.app.boogoo.activity;

import android.content.DialogInterface;

final class NewSettingLogoutConfirmedDialogForwarder implements DialogInterface.OnClickListener {
  private final NewSettingActivity activity;

  private NewSettingLogoutConfirmedDialogForwarder(NewSettingActivity activity) {
    this.activity = activity;
  }

  public static DialogInterface.OnClickListener create(NewSettingActivity activity) {
    return new NewSettingLogoutConfirmedDialogForwarder(activity);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.onLogoutConfirmed(dialog,which);
  }
}
