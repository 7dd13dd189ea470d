/*
 * On each click, calls ConsumptionDetailsActivity.onSelectSecondOption with the
 * SelectTimeDialogBinding captured at creation and the clicked view; the listener holds no other
 * state.
 */
package com.app.boogoo.activity;

import com.app.boogoo.databinding.SelectTimeDialogBinding;

final class ConsumptionDetailsOneMonthOptionClick implements android.view.View.OnClickListener {
  private final ConsumptionDetailsActivity activity;

  private final SelectTimeDialogBinding item;

  private ConsumptionDetailsOneMonthOptionClick(ConsumptionDetailsActivity activity,
      SelectTimeDialogBinding item) {
    this.activity = activity;
    this.item = item;
  }

  @Override
  public void onClick(android.view.View view) {
    activity.onSelectSecondOption(item, view);
  }

  /**
   * The constructor is private, so this factory is the only way to obtain an instance.
   */
  public static android.view.View.OnClickListener create(ConsumptionDetailsActivity activity,
      SelectTimeDialogBinding item) {
    return new ConsumptionDetailsOneMonthOptionClick(activity, item);
  }
}
