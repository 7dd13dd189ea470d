/*
 * Routes a click to the captured NewSettingActivity's openAddressManager, handing over the clicked
 * view; the private constructor leaves create as the only way to build one.
 */
package com.app.boogoo.activity;

import android.view.View;

final class NewSettingAddressManagerClickForwarder implements View.OnClickListener {
  private final NewSettingActivity activity;

  private NewSettingAddressManagerClickForwarder(NewSettingActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(NewSettingActivity activity) {
    return new NewSettingAddressManagerClickForwarder(activity);
  }

  @Override
  public void onClick(View view) {
    activity.openAddressManager(view);
  }
}
