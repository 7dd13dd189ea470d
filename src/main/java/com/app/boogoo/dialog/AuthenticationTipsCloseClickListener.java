/*
 * Holds one AuthenticationTipsDialog fixed at creation and forwards each click with its view. The
 * private constructor leaves create as the only way to build one.
 */
package com.app.boogoo.dialog;

import android.view.View;

/**
 * Sends the second button's click on AuthenticationTipsDialog to onCloseClicked.
 */
final class AuthenticationTipsCloseClickListener implements View.OnClickListener {
  private final AuthenticationTipsDialog dialog;

  private AuthenticationTipsCloseClickListener(
      AuthenticationTipsDialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(AuthenticationTipsDialog dialog) {
    return new AuthenticationTipsCloseClickListener(dialog);
  }

  @Override
  public void onClick(View v) {
    dialog.onCloseClicked(v);
  }
}
