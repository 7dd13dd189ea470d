package com.app.boogoo.activity;

import android.view.View;

/**
 * Routes a click to the activity's confirmLogout, which asks before logging out (the logout
 * button).
 */
final class NewSettingLogoutClickForwarder implements View.OnClickListener {
  private final NewSettingActivity activity;

  private NewSettingLogoutClickForwarder(NewSettingActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(NewSettingActivity activity) {
    return new NewSettingLogoutClickForwarder(activity);
  }

  @Override
  public void onClick(View view) {
    activity.confirmLogout(view);
  }
}
