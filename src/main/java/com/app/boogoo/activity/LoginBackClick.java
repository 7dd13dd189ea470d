package com.app.boogoo.activity;

/**
 * This calls onBackClick, not onWeChatLoginClick; LoginWeChatClick is the one that calls
 * onWeChatLoginClick.
 */
final class LoginBackClick implements android.view.View.OnClickListener {
  private final LoginActivity activity;

  private LoginBackClick(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.view.View view) {
    activity.onBackClick(view);
  }

  public static android.view.View.OnClickListener create(LoginActivity activity) {
    return new LoginBackClick(activity);
  }
}
