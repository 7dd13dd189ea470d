/*
 * Forwards a click to the captured NewSettingActivity's openUpdatePassword with the clicked view;
 * instances carry no state besides the activity and are built only through create.
 */
package com.app.boogoo.activity;

import android.view.View;

final class NewSettingUpdatePasswordClickForwarder implements View.OnClickListener {
  private final NewSettingActivity activity;

  private NewSettingUpdatePasswordClickForwarder(NewSettingActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(NewSettingActivity activity) {
    return new NewSettingUpdatePasswordClickForwarder(activity);
  }

  @Override
  public void onClick(View view) {
    activity.openUpdatePassword(view);
  }
}
