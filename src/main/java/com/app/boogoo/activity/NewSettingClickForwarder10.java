package com.app.boogoo.activity;

import android.view.View;

/**
 * Routes a click to openPersonalPhoto on the captured activity. create is the only way to build
 * one.
 */
final class NewSettingClickForwarder10 implements View.OnClickListener {
  private final NewSettingActivity activity;

  private NewSettingClickForwarder10(NewSettingActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(NewSettingActivity activity) {
    return new NewSettingClickForwarder10(activity);
  }

  @Override
  public void onClick(View view) {
    activity.openPersonalPhoto(view);
  }
}
