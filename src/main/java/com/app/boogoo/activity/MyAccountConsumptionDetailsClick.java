/*
 * Each click calls MyAccountActivity.openConsumptionDetails with the clicked view; the activity is
 * held in a final field and instances come only from create.
 */
package com.app.boogoo.activity;

final class MyAccountConsumptionDetailsClick implements android.view.View.OnClickListener {
  private final MyAccountActivity activity;

  private MyAccountConsumptionDetailsClick(MyAccountActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.view.View view) {
    activity.openConsumptionDetails(view);
  }

  public static android.view.View.OnClickListener create(MyAccountActivity activity) {
    return new MyAccountConsumptionDetailsClick(activity);
  }
}
