package com.app.boogoo.activity;

import android.view.View;

/**
 * Sends each click, with its view, to onTimeFilterClick on the held ConsumptionDetailsActivity. It
 * keeps the activity reachable.
 */
final class ConsumptionDetailsClickListener implements View.OnClickListener {
  private final ConsumptionDetailsActivity activity;

  private ConsumptionDetailsClickListener(ConsumptionDetailsActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(ConsumptionDetailsActivity activity) {
    return new ConsumptionDetailsClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onTimeFilterClick(view);
  }
}
