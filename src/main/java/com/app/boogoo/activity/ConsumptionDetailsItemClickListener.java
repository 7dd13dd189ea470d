/*
 * Sends each click, with its view, to onSelectFirstOption on the held ConsumptionDetailsActivity,
 * with the SelectTimeDialogBinding given to create. The activity then works on that dialog's
 * views.
 */
package com.app.boogoo.activity;

import android.view.View;

import com.app.boogoo.databinding.SelectTimeDialogBinding;

final class ConsumptionDetailsItemClickListener implements View.OnClickListener {
  private final ConsumptionDetailsActivity activity;

  /**
   * Captured at creation, so each dialog binding needs its own listener. Reusing one listener
   * would act on the old dialog's views.
   */
  private final SelectTimeDialogBinding binding;

  private ConsumptionDetailsItemClickListener(ConsumptionDetailsActivity activity,
                                             SelectTimeDialogBinding binding) {
    this.activity = activity;
    this.binding = binding;
  }

  public static View.OnClickListener create(ConsumptionDetailsActivity activity,
                                                    SelectTimeDialogBinding binding) {
    return new ConsumptionDetailsItemClickListener(activity, binding);
  }

  @Override
  public void onClick(View view) {
    activity.onSelectFirstOption(binding, view);
  }
}
