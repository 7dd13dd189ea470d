package com.app.boogoo.activity;

/**
 * Every click goes to the activity's onWithdrawClick. This class keeps no state of its own.
 */
final class MyIncomeWithdrawClick implements android.view.View.OnClickListener {
  private final MyIncomeActivity activity;

  private MyIncomeWithdrawClick(MyIncomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.view.View view) {
    activity.onWithdrawClick(view);
  }

  public static android.view.View.OnClickListener create(MyIncomeActivity activity) {
    return new MyIncomeWithdrawClick(activity);
  }
}
