package com.app.boogoo.activity;

import android.content.DialogInterface;

/**
 * Holds no state, so one shared instance serves every cancel of the clear-cache dialog.
 */
final class NewSettingDialogSingleton2 implements DialogInterface.OnClickListener {
  private static final NewSettingDialogSingleton2 INSTANCE = new NewSettingDialogSingleton2();

  private NewSettingDialogSingleton2() {
  }

  public static DialogInterface.OnClickListener getInstance() {
    return INSTANCE;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    NewSettingActivity.onCancelClearCache(dialog,which);
  }
}
