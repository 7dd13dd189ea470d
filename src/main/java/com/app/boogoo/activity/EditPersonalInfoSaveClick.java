/*
 * Sends every click to EditPersonalInfoActivity.saveInfo with the clicked view; create is the only
 * way to build it because the constructor is private.
 */
package com.app.boogoo.activity;

final class EditPersonalInfoSaveClick implements android.view.View.OnClickListener {
  private final EditPersonalInfoActivity activity;

  private EditPersonalInfoSaveClick(EditPersonalInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.view.View view) {
    activity.saveInfo(view);
  }

  public static android.view.View.OnClickListener create(EditPersonalInfoActivity activity) {
    return new EditPersonalInfoSaveClick(activity);
  }
}
