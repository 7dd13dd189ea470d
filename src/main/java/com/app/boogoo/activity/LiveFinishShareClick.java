/*
 * Every click goes to LiveFinishActivity.shareLive with the clicked view; the constructor is
 * private, so instances come only from create.
 */
package com.app.boogoo.activity;

final class LiveFinishShareClick implements android.view.View.OnClickListener {
  private final LiveFinishActivity activity;

  private LiveFinishShareClick(LiveFinishActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.view.View view) {
    activity.shareLive(view);
  }

  public static android.view.View.OnClickListener create(LiveFinishActivity activity) {
    return new LiveFinishShareClick(activity);
  }
}
