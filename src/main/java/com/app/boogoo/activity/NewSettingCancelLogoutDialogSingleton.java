/*
 * One shared, stateless dialog listener that sends each button press to the static
 * NewSettingActivity.onCancelLogout, with the dialog and the which code of the pressed button.
 */
package com.app.boogoo.activity;

import android.content.DialogInterface;

final class NewSettingCancelLogoutDialogSingleton implements DialogInterface.OnClickListener {
  private static final NewSettingCancelLogoutDialogSingleton INSTANCE = new NewSettingCancelLogoutDialogSingleton();

  private NewSettingCancelLogoutDialogSingleton() {
  }

  public static DialogInterface.OnClickListener getInstance() {
    return INSTANCE;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    NewSettingActivity.onCancelLogout(dialog,which);
  }
}
