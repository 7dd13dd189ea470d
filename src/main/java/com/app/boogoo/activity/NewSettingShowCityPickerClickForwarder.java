package com.app.boogoo.activity;

import android.view.View;

/**
 * Routes a click to the activity's showCityPicker (the hometown row), passing the clicked
 * view.
 */
final class NewSettingShowCityPickerClickForwarder implements View.OnClickListener {
  private final NewSettingActivity activity;

  private NewSettingShowCityPickerClickForwarder(NewSettingActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(NewSettingActivity activity) {
    return new NewSettingShowCityPickerClickForwarder(activity);
  }

  @Override
  public void onClick(View view) {
    activity.showCityPicker(view);
  }
}
