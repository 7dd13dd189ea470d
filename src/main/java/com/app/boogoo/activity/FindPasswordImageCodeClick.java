/*
 * Routes every click to FindPasswordActivity.refreshImageCode with the clicked view; the single
 * final field binds the listener to one activity for its whole life.
 */
package com.app.boogoo.activity;

final class FindPasswordImageCodeClick implements android.view.View.OnClickListener {
  private final FindPasswordActivity activity;

  private FindPasswordImageCodeClick(FindPasswordActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.view.View view) {
    activity.refreshImageCode(view);
  }

  public static android.view.View.OnClickListener create(FindPasswordActivity activity) {
    return new FindPasswordImageCodeClick(activity);
  }
}
