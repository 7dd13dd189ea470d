package com.app.boogoo.activity;

import android.view.View;

/**
 * Holds both option arrays by reference and passes them, with the view, to the activity's
 * bindPickerButtons.
 */
final class NewSettingPickerForwarder2 implements com.bigkoo.pickerview.listener.CustomListener {
  private final NewSettingActivity activity;

  private final String[] firstOptions;

  private final String[] secondOptions;

  private NewSettingPickerForwarder2(NewSettingActivity activity, String[] firstOptions,
      String[] secondOptions) {
    this.activity = activity;
    this.firstOptions = firstOptions;
    this.secondOptions = secondOptions;
  }

  public static com.bigkoo.pickerview.listener.CustomListener create(NewSettingActivity activity, String[] firstOptions,
      String[] secondOptions) {
    return new NewSettingPickerForwarder2(activity, firstOptions, secondOptions);
  }

  @Override
  public void customLayout(View view) {
    activity.bindPickerButtons(firstOptions,secondOptions,view);
  }
}
