package com.app.boogoo.activity;

/**
 * Every click goes to the activity's onConfirmClick. This class adds nothing beyond that call.
 */
final class NewRechargeConfirmClick implements android.view.View.OnClickListener {
  private final NewRechargeActivity activity;

  private NewRechargeConfirmClick(NewRechargeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.view.View view) {
    activity.onConfirmClick(view);
  }

  public static android.view.View.OnClickListener create(NewRechargeActivity activity) {
    return new NewRechargeConfirmClick(activity);
  }
}
