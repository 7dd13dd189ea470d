package com.app.boogoo.activity;

import android.view.View;

/**
 * Routes a click to the activity's confirmClearCache, which asks before the cache is cleared
 * (the clean-cache row).
 */
final class NewSettingClearCacheClickForwarder implements View.OnClickListener {
  private final NewSettingActivity activity;

  private NewSettingClearCacheClickForwarder(NewSettingActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(NewSettingActivity activity) {
    return new NewSettingClearCacheClickForwarder(activity);
  }

  @Override
  public void onClick(View view) {
    activity.confirmClearCache(view);
  }
}
