package com.app.boogoo.activity;

/**
 * Every click is sent to the activity's handleBackClick. Nothing else is done here.
 */
final class DistributionOrderBackClick implements android.view.View.OnClickListener {
  private final DistributionOrderActivity activity;

  private DistributionOrderBackClick(DistributionOrderActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.view.View view) {
    activity.handleBackClick(view);
  }

  public static android.view.View.OnClickListener create(DistributionOrderActivity activity) {
    return new DistributionOrderBackClick(activity);
  }
}
