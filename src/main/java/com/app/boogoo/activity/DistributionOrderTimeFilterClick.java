package com.app.boogoo.activity;

/**
 * Every click is sent to the activity's onTimeFilterClick. Nothing else is done here.
 */
final class DistributionOrderTimeFilterClick implements android.view.View.OnClickListener {
  private final DistributionOrderActivity activity;

  private DistributionOrderTimeFilterClick(DistributionOrderActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.view.View view) {
    activity.onTimeFilterClick(view);
  }

  public static android.view.View.OnClickListener create(DistributionOrderActivity activity) {
    return new DistributionOrderTimeFilterClick(activity);
  }
}
