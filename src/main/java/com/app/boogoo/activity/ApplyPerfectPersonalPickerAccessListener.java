package com.app.boogoo.activity;

import android.view.View;

/**
 * Passes the three option indices and the view unchanged to onCitySelected. Unlike the sex picker,
 * no item list is captured.
 */
final class ApplyPerfectPersonalPickerAccessListener implements com.bigkoo.pickerview.a_2.b_2 {
  private final ApplyPerfectPersonalActivity activity;

  private ApplyPerfectPersonalPickerAccessListener(ApplyPerfectPersonalActivity activity) {
    this.activity = activity;
  }

  public static com.bigkoo.pickerview.a_2.b_2 create(ApplyPerfectPersonalActivity activity) {
    return new ApplyPerfectPersonalPickerAccessListener(activity);
  }

  @Override
  public void a(int options1, int options2, int options3, View view) {
    activity.onCitySelected(options1, options2, options3, view);
  }
}
