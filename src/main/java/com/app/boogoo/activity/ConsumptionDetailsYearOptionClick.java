/*
 * Relays every click to ConsumptionDetailsActivity.onSelectFifthOption, passing the
 * SelectTimeDialogBinding it was created with plus the tapped view.
 */
package com.app.boogoo.activity;

import com.app.boogoo.databinding.SelectTimeDialogBinding;

final class ConsumptionDetailsYearOptionClick implements android.view.View.OnClickListener {
  private final ConsumptionDetailsActivity activity;

  private final SelectTimeDialogBinding item;

  private ConsumptionDetailsYearOptionClick(ConsumptionDetailsActivity activity,
      SelectTimeDialogBinding item) {
    this.activity = activity;
    this.item = item;
  }

  @Override
  public void onClick(android.view.View view) {
    activity.onSelectFifthOption(item, view);
  }

  /**
   * Factory behind the private constructor; the binding passed here is the one every later click
   * hands to the activity.
   */
  public static android.view.View.OnClickListener create(ConsumptionDetailsActivity activity,
      SelectTimeDialogBinding item) {
    return new ConsumptionDetailsYearOptionClick(activity, item);
  }
}
