package com.app.boogoo.activity;

import android.view.View;

/**
 * Sends each click, with its view, to next on the held upload activity. It keeps that
 * activity reachable until the listener is dropped.
 */
final class CertificationUploadIdCardAccessClickListener implements View.OnClickListener {
  private final CertificationUploadIdCardActivity activity;

  private CertificationUploadIdCardAccessClickListener(CertificationUploadIdCardActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(CertificationUploadIdCardActivity activity) {
    return new CertificationUploadIdCardAccessClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.next(view);
  }
}
