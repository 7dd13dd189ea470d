/*
 * Every click is passed to LoginActivity.onPasswordVisibilityClick with the tapped view; the
 * listener holds only the activity, in a final field.
 */
package com.app.boogoo.activity;

final class LoginPasswordVisibilityClick implements android.view.View.OnClickListener {
  private final LoginActivity activity;

  private LoginPasswordVisibilityClick(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.view.View view) {
    activity.onPasswordVisibilityClick(view);
  }

  public static android.view.View.OnClickListener create(LoginActivity activity) {
    return new LoginPasswordVisibilityClick(activity);
  }
}
