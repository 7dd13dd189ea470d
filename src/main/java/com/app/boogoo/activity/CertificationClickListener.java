package com.app.boogoo.activity;

import android.view.View;

/**
 * Sends each click, with its view, to next on the held CertificationActivity. It keeps
 * the activity reachable.
 */
final class CertificationClickListener implements View.OnClickListener {
  private final CertificationActivity activity;

  private CertificationClickListener(CertificationActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(CertificationActivity activity) {
    return new CertificationClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.next(view);
  }
}
