package com.app.boogoo.activity;

import android.view.View;

/**
 * Routes a click to openAboutUs on the activity given to create. While attached, the listener
 * keeps that activity reachable.
 */
final class NewSettingClickForwarder1 implements View.OnClickListener {
  private final NewSettingActivity activity;

  private NewSettingClickForwarder1(NewSettingActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(NewSettingActivity activity) {
    return new NewSettingClickForwarder1(activity);
  }

  @Override
  public void onClick(View view) {
    activity.openAboutUs(view);
  }
}
