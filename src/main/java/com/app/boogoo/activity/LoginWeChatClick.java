package com.app.boogoo.activity;

/**
 * This calls onWeChatLoginClick, which is a different method from the onBackClick used by
 * LoginBackClick.
 */
final class LoginWeChatClick implements android.view.View.OnClickListener {
  private final LoginActivity activity;

  private LoginWeChatClick(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.view.View view) {
    activity.onWeChatLoginClick(view);
  }

  public static android.view.View.OnClickListener create(LoginActivity activity) {
    return new LoginWeChatClick(activity);
  }
}
