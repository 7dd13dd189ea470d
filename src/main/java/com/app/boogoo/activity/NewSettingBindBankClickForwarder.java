/*
 * Forwards a click to the captured NewSettingActivity's openBindBank with the clicked view;
 * instances carry no state besides the activity and are built through create.
 */
package com.app.boogoo.activity;

import android.view.View;

final class NewSettingBindBankClickForwarder implements View.OnClickListener {
  private final NewSettingActivity activity;

  private NewSettingBindBankClickForwarder(NewSettingActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(NewSettingActivity activity) {
    return new NewSettingBindBankClickForwarder(activity);
  }

  @Override
  public void onClick(View view) {
    activity.openBindBank(view);
  }
}
