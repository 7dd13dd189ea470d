package com.app.boogoo.activity;

/**
 * Every click goes to the activity's onCommitClick. The activity is held in a final field.
 */
final class NewFeedbackCommitClick implements android.view.View.OnClickListener {
  private final NewFeedbackActivity activity;

  private NewFeedbackCommitClick(NewFeedbackActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.view.View view) {
    activity.onCommitClick(view);
  }

  public static android.view.View.OnClickListener create(NewFeedbackActivity activity) {
    return new NewFeedbackCommitClick(activity);
  }
}
