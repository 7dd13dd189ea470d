package com.app.boogoo.activity;

import android.view.View;

/**
 * Routes a click to dismissCityPicker on the captured activity. The clicked view is passed along
 * unchanged.
 */
final class NewSettingClickForwarder5 implements View.OnClickListener {
  private final NewSettingActivity activity;

  private NewSettingClickForwarder5(NewSettingActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(NewSettingActivity activity) {
    return new NewSettingClickForwarder5(activity);
  }

  @Override
  public void onClick(View view) {
    activity.dismissCityPicker(view);
  }
}
