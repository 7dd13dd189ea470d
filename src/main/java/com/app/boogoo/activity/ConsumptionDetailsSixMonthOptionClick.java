/*
 * On each click, calls ConsumptionDetailsActivity.onSelectFourthOption with the dialog binding
 * stored at creation and the clicked view; both fields are final, so one listener always reports
 * the same dialog.
 */
package com.app.boogoo.activity;

import com.app.boogoo.databinding.SelectTimeDialogBinding;

final class ConsumptionDetailsSixMonthOptionClick implements android.view.View.OnClickListener {
  private final ConsumptionDetailsActivity activity;

  private final SelectTimeDialogBinding item;

  private ConsumptionDetailsSixMonthOptionClick(ConsumptionDetailsActivity activity,
      SelectTimeDialogBinding item) {
    this.activity = activity;
    this.item = item;
  }

  @Override
  public void onClick(android.view.View view) {
    activity.onSelectFourthOption(item, view);
  }

  /**
   * Each call builds a new listener around the given activity and binding.
   */
  public static android.view.View.OnClickListener create(ConsumptionDetailsActivity activity,
      SelectTimeDialogBinding item) {
    return new ConsumptionDetailsSixMonthOptionClick(activity, item);
  }
}
