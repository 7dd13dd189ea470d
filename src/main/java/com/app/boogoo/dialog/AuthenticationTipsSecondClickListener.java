package com.app.boogoo.dialog;

import android.view.View;

/**
 * Sends the second button's click on AuthenticationTipsDialog to onCloseClicked.
 */
final class AuthenticationTipsSecondClickListener implements View.OnClickListener {
  private final AuthenticationTipsDialog dialog;

  private AuthenticationTipsSecondClickListener(
      AuthenticationTipsDialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(AuthenticationTipsDialog dialog) {
    return new AuthenticationTipsSecondClickListener(dialog);
  }

  @Override
  public void onClick(View v) {
    dialog.onCloseClicked(v);
  }
}
