/*
 * Passes each picker selection, meaning the three option indexes and the view, unchanged to
 * onCitySelected on the held ApplyPerfectPersonalActivity. The picker keeps the activity reachable
 * through this listener.
 */
package com.app.boogoo.activity;

import android.view.View;

final class ApplyPerfectPersonalPickerAccessListener implements com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener {
  private final ApplyPerfectPersonalActivity activity;

  private ApplyPerfectPersonalPickerAccessListener(ApplyPerfectPersonalActivity activity) {
    this.activity = activity;
  }

  public static com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener create(ApplyPerfectPersonalActivity activity) {
    return new ApplyPerfectPersonalPickerAccessListener(activity);
  }

  /**
   * The indexes arrive exactly as the picker reports them; no range check is done here.
   */
  @Override
  public void onOptionsSelect(int options1, int options2, int options3, View view) {
    activity.onCitySelected(options1, options2, options3, view);
  }
}
