/*
 * One shared, stateless dialog listener that hands each button press to the static
 * NewSettingActivity.onCancelClearCache, passing the dialog and the which code naming the pressed
 * button.
 */
package com.app.boogoo.activity;

import android.content.DialogInterface;

final class NewSettingCancelClearCacheDialogSingleton implements DialogInterface.OnClickListener {
  private static final NewSettingCancelClearCacheDialogSingleton INSTANCE = new NewSettingCancelClearCacheDialogSingleton();

  private NewSettingCancelClearCacheDialogSingleton() {
  }

  public static DialogInterface.OnClickListener getInstance() {
    return INSTANCE;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    NewSettingActivity.onCancelClearCache(dialog,which);
  }
}
