/*
 * Sends each click, with its view, to onFrontClick on the held CertificationUploadIdCardActivity.
 * It keeps that activity reachable for as long as a view holds this listener.
 */
package com.app.boogoo.activity;

import android.view.View;

final class CertificationUploadIdCardClickListener implements View.OnClickListener {
  private final CertificationUploadIdCardActivity activity;

  private CertificationUploadIdCardClickListener(CertificationUploadIdCardActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(CertificationUploadIdCardActivity activity) {
    return new CertificationUploadIdCardClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onFrontClick(view);
  }
}
