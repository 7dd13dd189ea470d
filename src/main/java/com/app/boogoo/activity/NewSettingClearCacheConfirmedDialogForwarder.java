/*
 * Forwards a press on the clear-cache confirmation dialog to the captured activity's
 * onClearCacheConfirmed, passing the dialog and the which code so the handler can tell which
 * button was pressed.
 */
package com.app.boogoo.activity;

import android.content.DialogInterface;

final class NewSettingClearCacheConfirmedDialogForwarder implements DialogInterface.OnClickListener {
  private final NewSettingActivity activity;

  private NewSettingClearCacheConfirmedDialogForwarder(NewSettingActivity activity) {
    this.activity = activity;
  }

  public static DialogInterface.OnClickListener create(NewSettingActivity activity) {
    return new NewSettingClearCacheConfirmedDialogForwarder(activity);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.onClearCacheConfirmed(dialog,which);
  }
}
