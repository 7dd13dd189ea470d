/*
 * Forwards each click to LoginActivity.onRegisterClick with the clicked view; instances come only
 * from create, since the constructor is private.
 */
package com.app.boogoo.activity;

final class LoginRegisterClick implements android.view.View.OnClickListener {
  private final LoginActivity activity;

  private LoginRegisterClick(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.view.View view) {
    activity.onRegisterClick(view);
  }

  public static android.view.View.OnClickListener create(LoginActivity activity) {
    return new LoginRegisterClick(activity);
  }
}
