/*
 * Each click calls LoginActivity.onLoginClick with the clicked view; the activity is fixed at
 * creation in a final field.
 */
package com.app.boogoo.activity;

final class LoginSubmitClick implements android.view.View.OnClickListener {
  private final LoginActivity activity;

  private LoginSubmitClick(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.view.View view) {
    activity.onLoginClick(view);
  }

  public static android.view.View.OnClickListener create(LoginActivity activity) {
    return new LoginSubmitClick(activity);
  }
}
