/*
 * Forwards a click to the captured NewSettingActivity's openPhotoDialog with the clicked view;
 * instances carry no state besides the activity and are built through create.
 */
package com.app.boogoo.activity;

import android.view.View;

final class NewSettingPhotoDialogClickForwarder implements View.OnClickListener {
  private final NewSettingActivity activity;

  private NewSettingPhotoDialogClickForwarder(NewSettingActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(NewSettingActivity activity) {
    return new NewSettingPhotoDialogClickForwarder(activity);
  }

  @Override
  public void onClick(View view) {
    activity.openPhotoDialog(view);
  }
}
