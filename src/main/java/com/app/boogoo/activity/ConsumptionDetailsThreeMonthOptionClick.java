/*
 * Forwards a click to ConsumptionDetailsActivity.onSelectThirdOption, passing the
 * SelectTimeDialogBinding captured at creation and the clicked view; the listener keeps no other
 * state and does no work of its own.
 */
package com.app.boogoo.activity;

import com.app.boogoo.databinding.SelectTimeDialogBinding;

final class ConsumptionDetailsThreeMonthOptionClick implements android.view.View.OnClickListener {
  private final ConsumptionDetailsActivity activity;

  private final SelectTimeDialogBinding item;

  private ConsumptionDetailsThreeMonthOptionClick(ConsumptionDetailsActivity activity,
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
  public static android.view.View.OnClickListener create(ConsumptionDetailsActivity activity,
      SelectTimeDialogBinding item) {
    return new ConsumptionDetailsThreeMonthOptionClick(activity, item);
  }
}
