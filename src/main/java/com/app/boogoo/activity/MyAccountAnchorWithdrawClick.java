/*
 * Turns a view click into a withdraw call on the captured activity, passing the clicked view
 * through.
 */
package com.app.boogoo.activity;

/**
 * Every click goes to onWithdrawClick on MyAccountAnchorActivity, not on MyAccountActivity.
 */
final class MyAccountAnchorWithdrawClick implements android.view.View.OnClickListener {
  private final MyAccountAnchorActivity activity;

  private MyAccountAnchorWithdrawClick(MyAccountAnchorActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.view.View view) {
    activity.onWithdrawClick(view);
  }

  /**
   * With the constructor private, this is the only way to build one.
   */
  public static android.view.View.OnClickListener create(MyAccountAnchorActivity activity) {
    return new MyAccountAnchorWithdrawClick(activity);
  }
}
