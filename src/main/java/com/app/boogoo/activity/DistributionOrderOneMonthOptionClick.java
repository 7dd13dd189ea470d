/*
 * Forwards each click to DistributionOrderActivity.onSelectSecondOption together with the
 * SelectTimeDialogBinding fixed at creation, so the activity can tell which dialog the tapped view
 * belongs to.
 */
package com.app.boogoo.activity;

import com.app.boogoo.databinding.SelectTimeDialogBinding;

final class DistributionOrderOneMonthOptionClick implements android.view.View.OnClickListener {
  private final DistributionOrderActivity activity;

  private final SelectTimeDialogBinding item;

  private DistributionOrderOneMonthOptionClick(DistributionOrderActivity activity,
      SelectTimeDialogBinding item) {
    this.activity = activity;
    this.item = item;
  }

  @Override
  public void onClick(android.view.View view) {
    activity.onSelectSecondOption(item, view);
  }

  /**
   * Only way to build the listener, since the constructor is private; each call returns a new
   * instance.
   */
  public static android.view.View.OnClickListener create(DistributionOrderActivity activity,
      SelectTimeDialogBinding item) {
    return new DistributionOrderOneMonthOptionClick(activity, item);
  }
}
