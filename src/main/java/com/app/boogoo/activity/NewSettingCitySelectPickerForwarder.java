/*
 * Relays a picker selection to the activity's onCityScrolled together with the two option arrays
 * captured at creation, so the handler gets the chosen indexes and the lists they refer to.
 */
package com.app.boogoo.activity;

import android.view.View;

final class NewSettingCitySelectPickerForwarder implements com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener {
  private final NewSettingActivity activity;

  private final String[] firstOptions;

  private final String[] secondOptions;

  private NewSettingCitySelectPickerForwarder(NewSettingActivity activity, String[] firstOptions,
      String[] secondOptions) {
    this.activity = activity;
    this.firstOptions = firstOptions;
    this.secondOptions = secondOptions;
  }

  public static com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener create(NewSettingActivity activity, String[] firstOptions,
      String[] secondOptions) {
    return new NewSettingCitySelectPickerForwarder(activity, firstOptions, secondOptions);
  }

  @Override
  public void onOptionsSelect(int options1, int options2, int options3, View view) {
    // All three indexes and the view pass through unchanged, options3 included; nothing here
    // checks the indexes against the array lengths.
    activity.onCityScrolled(firstOptions,secondOptions,options1,options2,options3,view);
  }
}
