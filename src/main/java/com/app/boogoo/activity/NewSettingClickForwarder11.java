package com.app.boogoo.activity;

import android.view.View;

/**
 * Routes a click to openUpdatePassword on the captured activity. create is the only way to build
 * one.
 */
final class NewSettingClickForwarder11 implements View.OnClickListener {
  private final NewSettingActivity activity;

  private NewSettingClickForwarder11(NewSettingActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(NewSettingActivity activity) {
    return new NewSettingClickForwarder11(activity);
  }

  @Override
  public void onClick(View view) {
    activity.openUpdatePassword(view);
  }
}
