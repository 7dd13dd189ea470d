/*
 * Forwards each click to NewFeedbackActivity.openGalleryPicker with the clicked view; create is
 * the only way to build one because the constructor is private.
 */
package com.app.boogoo.activity;

final class NewFeedbackGalleryClick implements android.view.View.OnClickListener {
  private final NewFeedbackActivity activity;

  private NewFeedbackGalleryClick(NewFeedbackActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.view.View view) {
    activity.openGalleryPicker(view);
  }

  public static android.view.View.OnClickListener create(NewFeedbackActivity activity) {
    return new NewFeedbackGalleryClick(activity);
  }
}
