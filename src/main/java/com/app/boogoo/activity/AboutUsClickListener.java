package com.app.boogoo.activity;

import android.view.View;

/**
 * Sends each click to onFunctionIntroductionClick on the activity it holds. It keeps that activity
 * reachable.
 */
final class AboutUsClickListener implements View.OnClickListener {
  private final AboutUsActivity activity;

  private AboutUsClickListener(AboutUsActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(AboutUsActivity activity) {
    return new AboutUsClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onFunctionIntroductionClick(view);
  }
}
