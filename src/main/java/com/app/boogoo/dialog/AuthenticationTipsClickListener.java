/*
 * Turns a click into a call to AuthenticationTipsDialog.onActionClicked and passes the clicked
 * view through unchanged.
 */
package com.app.boogoo.dialog;

import android.view.View;

final class AuthenticationTipsClickListener implements View.OnClickListener {
  private final AuthenticationTipsDialog dialog;

  private AuthenticationTipsClickListener(
      AuthenticationTipsDialog dialog) {
    this.dialog = dialog;
  }

  /**
   * This is the only way to build one, because the constructor is private.
   */
  public static View.OnClickListener create(AuthenticationTipsDialog dialog) {
    return new AuthenticationTipsClickListener(dialog);
  }

  @Override
  public void onClick(View v) {
    dialog.onActionClicked(v);
  }
}
