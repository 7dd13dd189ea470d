package com.app.boogoo.activity;

import android.view.View;

/**
 * Sends each click, with its view, to onConfirmClick on the held activity. It keeps the activity
 * reachable.
 */
final class ApplyPlatformUrlClickListener implements View.OnClickListener {
  private final ApplyPlatformUrlActivity activity;

  private ApplyPlatformUrlClickListener(ApplyPlatformUrlActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(ApplyPlatformUrlActivity activity) {
    return new ApplyPlatformUrlClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onConfirmClick(view);
  }
}
