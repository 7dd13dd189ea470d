/*
 * Connects the picker library's custom-layout callback to NewSettingActivity, so the activity, not
 * this class, handles the picker's layout view. create is the only way to build one, since the
 * constructor is private.
 */
package com.app.boogoo.activity;

import android.view.View;

/**
 * Holds both option arrays by reference and passes them, with the view, to the activity's
 * bindPickerButtons.
 */
final class NewSettingBindButtonsPickerForwarder implements com.bigkoo.pickerview.listener.CustomListener {
  private final NewSettingActivity activity;

  private final String[] firstOptions;

  private final String[] secondOptions;

  private NewSettingBindButtonsPickerForwarder(NewSettingActivity activity, String[] firstOptions,
      String[] secondOptions) {
    this.activity = activity;
    this.firstOptions = firstOptions;
    this.secondOptions = secondOptions;
  }

  public static com.bigkoo.pickerview.listener.CustomListener create(NewSettingActivity activity, String[] firstOptions,
      String[] secondOptions) {
    return new NewSettingBindButtonsPickerForwarder(activity, firstOptions, secondOptions);
  }

  @Override
  public void customLayout(View view) {
    // Neither array is copied or checked, so a null or later-edited array reaches
    // bindPickerButtons as it is at callback time.
    activity.bindPickerButtons(firstOptions,secondOptions,view);
  }
}
