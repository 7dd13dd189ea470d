package com.app.boogoo.activity;

import android.view.View;

/**
 * Holds both option arrays by reference and passes them, with the view, to the static
 * initCityPickerLayout.
 */
final class NewSettingPickerForwarder2 implements com.bigkoo.pickerview.b.a_2 {
  private final NewSettingActivity activity;

  private final String[] firstOptions;

  private final String[] secondOptions;

  private NewSettingPickerForwarder2(NewSettingActivity activity, String[] firstOptions,
      String[] secondOptions) {
    this.activity = activity;
    this.firstOptions = firstOptions;
    this.secondOptions = secondOptions;
  }

  public static com.bigkoo.pickerview.b.a_2 create(NewSettingActivity activity, String[] firstOptions,
      String[] secondOptions) {
    return new NewSettingPickerForwarder2(activity, firstOptions, secondOptions);
  }

  @Override
  public void a(View view) {
    NewSettingActivity.initCityPickerLayout(activity,firstOptions,secondOptions,view);
  }
}
