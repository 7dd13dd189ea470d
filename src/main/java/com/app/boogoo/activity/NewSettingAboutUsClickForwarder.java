/*
 * Turns a click into a call to the captured NewSettingActivity's openAboutUs with the clicked
 * view; each instance holds only that activity and comes from create.
 */
package com.app.boogoo.activity;

import android.view.View;

final class NewSettingAboutUsClickForwarder implements View.OnClickListener {
  private final NewSettingActivity activity;

  private NewSettingAboutUsClickForwarder(NewSettingActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(NewSettingActivity activity) {
    return new NewSettingAboutUsClickForwarder(activity);
  }

  @Override
  public void onClick(View view) {
    activity.openAboutUs(view);
  }
}
