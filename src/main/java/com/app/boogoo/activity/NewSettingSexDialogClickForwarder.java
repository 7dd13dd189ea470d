/*
 * Turns a click into a call to the captured NewSettingActivity's openSexDialog with the clicked
 * view; each instance holds only that activity and comes from create.
 */
package com.app.boogoo.activity;

import android.view.View;

final class NewSettingSexDialogClickForwarder implements View.OnClickListener {
  private final NewSettingActivity activity;

  private NewSettingSexDialogClickForwarder(NewSettingActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(NewSettingActivity activity) {
    return new NewSettingSexDialogClickForwarder(activity);
  }

  @Override
  public void onClick(View view) {
    activity.openSexDialog(view);
  }
}
