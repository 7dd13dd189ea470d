/*
 * Sends each click, with its view, to onBackClick on the held CertificationUploadIdCardActivity.
 * It keeps that activity reachable for as long as a view holds this listener.
 */
package com.app.boogoo.activity;

import android.view.View;

final class CertificationUploadIdCardBackSideClickListener implements View.OnClickListener {
  private final CertificationUploadIdCardActivity activity;

  private CertificationUploadIdCardBackSideClickListener(CertificationUploadIdCardActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(CertificationUploadIdCardActivity activity) {
    return new CertificationUploadIdCardBackSideClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onBackClick(view);
  }
}
