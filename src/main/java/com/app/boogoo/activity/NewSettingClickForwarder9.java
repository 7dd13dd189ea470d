package com.app.boogoo.activity;

import android.view.View;

/**
 * Routes a click to openSexDialog on the captured activity. create is the only way to build one.
 */
final class NewSettingClickForwarder9 implements View.OnClickListener {
  private final NewSettingActivity activity;

  private NewSettingClickForwarder9(NewSettingActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(NewSettingActivity activity) {
    return new NewSettingClickForwarder9(activity);
  }

  @Override
  public void onClick(View view) {
    activity.openSexDialog(view);
  }
}
