/*
 * Sends every click to DistributionOrderActivity.onSelectFourthOption, handing over the
 * SelectTimeDialogBinding held in a final field and the clicked view; no other work is done here.
 */
package com.app.boogoo.activity;

import com.app.boogoo.databinding.SelectTimeDialogBinding;

final class DistributionOrderSixMonthOptionClick implements android.view.View.OnClickListener {
  private final DistributionOrderActivity activity;

  private final SelectTimeDialogBinding item;

  private DistributionOrderSixMonthOptionClick(DistributionOrderActivity activity,
      SelectTimeDialogBinding item) {
    this.activity = activity;
    this.item = item;
  }

  @Override
  public void onClick(android.view.View view) {
    activity.onSelectFourthOption(item, view);
  }

  /**
   * The constructor is private, so callers obtain listeners only through this factory.
   */
  public static android.view.View.OnClickListener create(DistributionOrderActivity activity,
      SelectTimeDialogBinding item) {
    return new DistributionOrderSixMonthOptionClick(activity, item);
  }
}
