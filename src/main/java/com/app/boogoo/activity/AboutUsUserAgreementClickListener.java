/*
 * Sends each click, with its view, to openUserAgreement on the held AboutUsActivity. It keeps the
 * activity reachable while any view holds this listener.
 */
package com.app.boogoo.activity;

import android.view.View;

final class AboutUsUserAgreementClickListener implements View.OnClickListener {
  private final AboutUsActivity activity;

  private AboutUsUserAgreementClickListener(AboutUsActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(AboutUsActivity activity) {
    return new AboutUsUserAgreementClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.openUserAgreement(view);
  }
}
