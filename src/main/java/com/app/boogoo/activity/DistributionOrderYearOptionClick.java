/*
 * Calls DistributionOrderActivity.onSelectFifthOption on every click, passing along the
 * SelectTimeDialogBinding kept since creation and the clicked view, without checking or changing
 * either.
 */
package com.app.boogoo.activity;

import com.app.boogoo.databinding.SelectTimeDialogBinding;

final class DistributionOrderYearOptionClick implements android.view.View.OnClickListener {
  private final DistributionOrderActivity activity;

  private final SelectTimeDialogBinding item;

  private DistributionOrderYearOptionClick(DistributionOrderActivity activity,
      SelectTimeDialogBinding item) {
    this.activity = activity;
    this.item = item;
  }

  @Override
  public void onClick(android.view.View view) {
    activity.onSelectFifthOption(item, view);
  }

  /**
   * Only entry point for building the listener, because the constructor is private.
   */
  public static android.view.View.OnClickListener create(DistributionOrderActivity activity,
      SelectTimeDialogBinding item) {
    return new DistributionOrderYearOptionClick(activity, item);
  }
}
