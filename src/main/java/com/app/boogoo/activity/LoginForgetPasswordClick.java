/*
 * Calls LoginActivity.onForgetPasswordClick with the clicked view on every click; the listener is
 * built only through create because its constructor is private.
 */
package com.app.boogoo.activity;

final class LoginForgetPasswordClick implements android.view.View.OnClickListener {
  private final LoginActivity activity;

  private LoginForgetPasswordClick(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.view.View view) {
    activity.onForgetPasswordClick(view);
  }

  public static android.view.View.OnClickListener create(LoginActivity activity) {
    return new LoginForgetPasswordClick(activity);
  }
}
