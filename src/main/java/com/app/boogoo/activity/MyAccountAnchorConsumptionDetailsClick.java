/*
 * Sends every click to MyAccountAnchorActivity.openConsumptionDetails with the tapped view; the
 * listener is bound to a single activity, set once through create because the constructor is
 * private.
 */
package com.app.boogoo.activity;

final class MyAccountAnchorConsumptionDetailsClick implements android.view.View.OnClickListener {
  private final MyAccountAnchorActivity activity;

  private MyAccountAnchorConsumptionDetailsClick(MyAccountAnchorActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.view.View view) {
    activity.openConsumptionDetails(view);
  }

  public static android.view.View.OnClickListener create(MyAccountAnchorActivity activity) {
    return new MyAccountAnchorConsumptionDetailsClick(activity);
  }
}
