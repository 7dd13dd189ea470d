/*
 * Every click goes to MyIncomeActivity.openDistributionOrders with the tapped view; the listener
 * keeps only that activity and is built through create, as its constructor is private.
 */
package com.app.boogoo.activity;

final class MyIncomeDistributionOrdersClick implements android.view.View.OnClickListener {
  private final MyIncomeActivity activity;

  private MyIncomeDistributionOrdersClick(MyIncomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.view.View view) {
    activity.openDistributionOrders(view);
  }

  public static android.view.View.OnClickListener create(MyIncomeActivity activity) {
    return new MyIncomeDistributionOrdersClick(activity);
  }
}
