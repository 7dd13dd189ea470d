/*
 * Sends each click, with its view, to dismissExamineAndExit on the held
 * ApplyPerfectPersonalActivity. It keeps the activity reachable while any view holds this
 * listener.
 */
package com.app.boogoo.activity;

import android.view.View;

final class ApplyPerfectPersonalClickListener implements View.OnClickListener {
  private final ApplyPerfectPersonalActivity activity;

  private ApplyPerfectPersonalClickListener(ApplyPerfectPersonalActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(ApplyPerfectPersonalActivity activity) {
    return new ApplyPerfectPersonalClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.dismissExamineAndExit(view);
  }
}
