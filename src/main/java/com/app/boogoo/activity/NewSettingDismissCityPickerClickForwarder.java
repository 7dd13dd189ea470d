/*
 * Routes a click to the captured NewSettingActivity's dismissCityPicker with the clicked view; the
 * only state is the activity, and create is the only way to build one.
 */
package com.app.boogoo.activity;

import android.view.View;

final class NewSettingDismissCityPickerClickForwarder implements View.OnClickListener {
  private final NewSettingActivity activity;

  private NewSettingDismissCityPickerClickForwarder(NewSettingActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(NewSettingActivity activity) {
    return new NewSettingDismissCityPickerClickForwarder(activity);
  }

  @Override
  public void onClick(View view) {
    activity.dismissCityPicker(view);
  }
}
