/*
 * Turns a click into a call to the captured NewSettingActivity's openNicknameEdit with the clicked
 * view; each instance holds only that activity and comes from create.
 */
package com.app.boogoo.activity;

import android.view.View;

final class NewSettingNicknameEditClickForwarder implements View.OnClickListener {
  private final NewSettingActivity activity;

  private NewSettingNicknameEditClickForwarder(NewSettingActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(NewSettingActivity activity) {
    return new NewSettingNicknameEditClickForwarder(activity);
  }

  @Override
  public void onClick(View view) {
    activity.openNicknameEdit(view);
  }
}
