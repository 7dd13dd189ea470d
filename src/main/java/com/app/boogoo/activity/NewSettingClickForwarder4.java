package com.app.boogoo.activity;

import android.view.View;

/**
 * Routes a click to the activity's showCityPicker (the hometown row), passing the clicked
 * view.
 */
final class NewSettingClickForwarder4 implements View.OnClickListener {
  private final NewSettingActivity activity;

  private NewSettingClickForwarder4(NewSettingActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(NewSettingActivity activity) {
    return new NewSettingClickForwarder4(activity);
  }

  @Override
  public void onClick(View view) {
    activity.showCityPicker(view);
  }
}
