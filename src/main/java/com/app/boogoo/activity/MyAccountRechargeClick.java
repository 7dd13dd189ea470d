package com.app.boogoo.activity;

/**
 * Every click goes to the activity's onRechargeClick. The activity is held in a final field.
 */
final class MyAccountRechargeClick implements android.view.View.OnClickListener {
  private final MyAccountActivity activity;

  private MyAccountRechargeClick(MyAccountActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.view.View view) {
    activity.onRechargeClick(view);
  }

  public static android.view.View.OnClickListener create(MyAccountActivity activity) {
    return new MyAccountRechargeClick(activity);
  }
}
