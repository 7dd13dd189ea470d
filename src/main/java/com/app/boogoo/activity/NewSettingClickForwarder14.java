package com.app.boogoo.activity;

import android.view.View;

/**
 * Routes a click to the activity's handleBackClick, which asks before logging out (the logout
 * button).
 */
final class NewSettingClickForwarder14 implements View.OnClickListener {
  private final NewSettingActivity activity;

  private NewSettingClickForwarder14(NewSettingActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(NewSettingActivity activity) {
    return new NewSettingClickForwarder14(activity);
  }

  @Override
  public void onClick(View view) {
    activity.handleBackClick(view);
  }
}
