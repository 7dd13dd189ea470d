/*
 * Routes a click to the captured NewSettingActivity's openPersonalPhoto, handing over the clicked
 * view; the private constructor leaves create as the only way to build one.
 */
package com.app.boogoo.activity;

import android.view.View;

final class NewSettingPersonalPhotoClickForwarder implements View.OnClickListener {
  private final NewSettingActivity activity;

  private NewSettingPersonalPhotoClickForwarder(NewSettingActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(NewSettingActivity activity) {
    return new NewSettingPersonalPhotoClickForwarder(activity);
  }

  @Override
  public void onClick(View view) {
    activity.openPersonalPhoto(view);
  }
}
