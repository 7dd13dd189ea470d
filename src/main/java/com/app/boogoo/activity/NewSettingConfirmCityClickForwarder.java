/*
 * Binds a click to the activity's confirmCity, passing the two item arrays fixed at creation plus
 * the clicked view.
 */
package com.app.boogoo.activity;

import android.view.View;

final class NewSettingConfirmCityClickForwarder implements View.OnClickListener {
  private final NewSettingActivity activity;

  private final String[] firstItems;

  private final String[] secondItems;

  /**
   * The arrays are stored by reference, not copied, so any later change the caller makes to their
   * contents is what confirmCity sees.
   */
  private NewSettingConfirmCityClickForwarder(NewSettingActivity activity, String[] firstItems,
      String[] secondItems) {
    this.activity = activity;
    this.firstItems = firstItems;
    this.secondItems = secondItems;
  }

  public static View.OnClickListener create(NewSettingActivity activity, String[] firstItems,
      String[] secondItems) {
    return new NewSettingConfirmCityClickForwarder(activity, firstItems, secondItems);
  }

  @Override
  public void onClick(View view) {
    activity.confirmCity(firstItems,secondItems,view);
  }
}
