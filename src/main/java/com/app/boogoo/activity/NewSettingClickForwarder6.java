package com.app.boogoo.activity;

import android.view.View;

/**
 * Routes a click to openPhotoDialog on the captured activity. create is the only way to build one.
 */
final class NewSettingClickForwarder6 implements View.OnClickListener {
  private final NewSettingActivity activity;

  private NewSettingClickForwarder6(NewSettingActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(NewSettingActivity activity) {
    return new NewSettingClickForwarder6(activity);
  }

  @Override
  public void onClick(View view) {
    activity.openPhotoDialog(view);
  }
}
