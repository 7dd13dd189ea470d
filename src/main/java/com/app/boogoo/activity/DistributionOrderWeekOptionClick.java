/*
 * Each click becomes a call to DistributionOrderActivity.onSelectFirstOption with the dialog
 * binding captured at creation and the view that was tapped; the listener stores nothing else.
 */
package com.app.boogoo.activity;

import com.app.boogoo.databinding.SelectTimeDialogBinding;

final class DistributionOrderWeekOptionClick implements android.view.View.OnClickListener {
  private final DistributionOrderActivity activity;

  private final SelectTimeDialogBinding item;

  private DistributionOrderWeekOptionClick(DistributionOrderActivity activity,
      SelectTimeDialogBinding item) {
    this.activity = activity;
    this.item = item;
  }

  @Override
  public void onClick(android.view.View view) {
    activity.onSelectFirstOption(item, view);
  }

  /**
   * Factory for the private constructor; each call yields a separate listener bound to one
   * activity and binding.
   */
  public static android.view.View.OnClickListener create(DistributionOrderActivity activity,
      SelectTimeDialogBinding item) {
    return new DistributionOrderWeekOptionClick(activity, item);
  }
}
