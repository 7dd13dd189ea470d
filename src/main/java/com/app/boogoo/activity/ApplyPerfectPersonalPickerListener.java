/*
 * Passes each picker selection to onSexSelected on the held ApplyPerfectPersonalActivity, together
 * with the list given to create. The activity receives three option indexes and the view
 * unchanged.
 */
package com.app.boogoo.activity;

import android.view.View;

import java.util.List;

final class ApplyPerfectPersonalPickerListener implements com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener {
  private final ApplyPerfectPersonalActivity activity;

  /**
   * Only the reference is stored, so later changes to the list are seen by onSexSelected. The list
   * is raw, and element types are not checked here.
   */
  private final List items;

  private ApplyPerfectPersonalPickerListener(ApplyPerfectPersonalActivity activity, List items) {
    this.activity = activity;
    this.items = items;
  }

  public static com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener create(ApplyPerfectPersonalActivity activity,
                                                      List items) {
    return new ApplyPerfectPersonalPickerListener(activity, items);
  }

  @Override
  public void onOptionsSelect(int options1, int options2, int options3, View view) {
    activity.onSexSelected(items, options1, options2, options3, view);
  }
}
