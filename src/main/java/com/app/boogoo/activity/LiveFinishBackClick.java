package com.app.boogoo.activity;

/**
 * Every click goes to the activity's onFinishClick, with nothing added here.
 */
final class LiveFinishBackClick implements android.view.View.OnClickListener {
  private final LiveFinishActivity activity;

  private LiveFinishBackClick(LiveFinishActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.view.View view) {
    activity.onFinishClick(view);
  }

  public static android.view.View.OnClickListener create(LiveFinishActivity activity) {
    return new LiveFinishBackClick(activity);
  }
}
