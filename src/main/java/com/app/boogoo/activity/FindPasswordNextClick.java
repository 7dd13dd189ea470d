/*
 * Each click calls FindPasswordActivity.onNextClicked with the tapped view; instances come only
 * from create, as the constructor is private.
 */
package com.app.boogoo.activity;

final class FindPasswordNextClick implements android.view.View.OnClickListener {
  private final FindPasswordActivity activity;

  private FindPasswordNextClick(FindPasswordActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.view.View view) {
    activity.onNextClicked(view);
  }

  public static android.view.View.OnClickListener create(FindPasswordActivity activity) {
    return new FindPasswordNextClick(activity);
  }
}
