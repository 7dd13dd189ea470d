package com.app.boogoo.activity;

/**
 * Every click goes to the activity's onClearClick. The listener holds the activity in a final
 * field.
 */
final class EditPersonalInfoClearClick implements android.view.View.OnClickListener {
  private final EditPersonalInfoActivity activity;

  private EditPersonalInfoClearClick(EditPersonalInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.view.View view) {
    activity.onClearClick(view);
  }

  public static android.view.View.OnClickListener create(EditPersonalInfoActivity activity) {
    return new EditPersonalInfoClearClick(activity);
  }
}
