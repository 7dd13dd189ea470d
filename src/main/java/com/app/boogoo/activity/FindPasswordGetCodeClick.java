package com.app.boogoo.activity;

/**
 * Every click goes to the activity's onGetCodeClick. This class adds no behaviour of its own.
 */
final class FindPasswordGetCodeClick implements android.view.View.OnClickListener {
  private final FindPasswordActivity activity;

  private FindPasswordGetCodeClick(FindPasswordActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.view.View view) {
    activity.onGetCodeClick(view);
  }

  public static android.view.View.OnClickListener create(FindPasswordActivity activity) {
    return new FindPasswordGetCodeClick(activity);
  }
}
