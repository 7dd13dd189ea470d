/*
 * Converts the adapter's untyped item click into NewRechargeActivity.selectRecharge, casting the
 * item to RechargeBean first.
 */
package com.app.boogoo.activity;

final class NewRechargeItemClick implements com.app.boogoo.adapter.base.BaseRecyclerAdapter.OnViewClickListener {
  private final NewRechargeActivity activity;

  private NewRechargeItemClick(NewRechargeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onViewClick(android.view.View view, java.lang.Object item) {
    // The adapter must supply RechargeBean items (or null); any other type makes this cast throw
    // ClassCastException.
    activity.selectRecharge(view,(com.app.boogoo.bean.RechargeBean) item);
  }

  public static com.app.boogoo.adapter.base.BaseRecyclerAdapter.OnViewClickListener create(
      NewRechargeActivity activity) {
    return new NewRechargeItemClick(activity);
  }
}
