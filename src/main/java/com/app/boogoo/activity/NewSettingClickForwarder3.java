package com.app.boogoo.activity;

import android.view.View;

/**
 * Routes a click to the static onClearCacheClick, passing the captured activity explicitly as the
 * first argument.
 */
final class NewSettingClickForwarder3 implements View.OnClickListener {
  private final NewSettingActivity activity;

  private NewSettingClickForwarder3(NewSettingActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(NewSettingActivity activity) {
    return new NewSettingClickForwarder3(activity);
  }

  @Override
  public void onClick(View view) {
    NewSettingActivity.onClearCacheClick(activity,view);
  }
}
