package com.app.boogoo.activity;

import android.view.View;

/**
 * Routes a click, with the clicked view, to the activity's onUploadClick, which runs the title
 * button's own handler.
 */
final class PersonalPhotoClickForwarder1 implements View.OnClickListener
{
  private final PersonalPhotoActivity activity;

  private PersonalPhotoClickForwarder1(PersonalPhotoActivity activity)
  {
    this.activity = activity;
  }

  public static View.OnClickListener create(PersonalPhotoActivity activity)
  {
    return new PersonalPhotoClickForwarder1(activity);
  }

  @Override
  public void onClick(View view)
  {
    activity.onUploadClick(view);
  }
}
