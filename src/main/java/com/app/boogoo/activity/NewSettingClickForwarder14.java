package com.app.boogoo.activity;

import android.view.View;

/**
 * Routes a click to the static onLogoutClick, passing the captured activity explicitly alongside
 * the clicked view.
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
    NewSettingActivity.onLogoutClick(activity,view);
  }
}
