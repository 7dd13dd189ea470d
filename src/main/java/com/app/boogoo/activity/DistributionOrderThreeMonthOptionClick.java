/*
 * Forwards a click to DistributionOrderActivity.onSelectThirdOption, passing the
 * SelectTimeDialogBinding captured at creation and the clicked view; the listener keeps no other
 * state and does no work of its own.
 */
package com.app.boogoo.activity;

import com.app.boogoo.databinding.SelectTimeDialogBinding;

final class DistributionOrderThreeMonthOptionClick implements android.view.View.OnClickListener {
  private final DistributionOrderActivity activity;

  private final SelectTimeDialogBinding item;

  private DistributionOrderThreeMonthOptionClick(DistributionOrderActivity activity,
      SelectTimeDialogBinding item) {
    this.activity = activity;
    this.item = item;
  }

  @Override
  public void onClick(android.view.View view) {
    activity.onSelectThirdOption(item, view);
  }

  /**
   * The constructor is private, so this is how listeners are built; each call returns a new
   * instance.
   */
  public static android.view.View.OnClickListener create(DistributionOrderActivity activity,
      SelectTimeDialogBinding item) {
    return new DistributionOrderThreeMonthOptionClick(activity, item);
  }
}
