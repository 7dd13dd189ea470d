/*
 * Hands a click on one view over to the title bar's right text view, so both share a single
 * behavior defined where rightText gets its listener.
 */
package com.app.boogoo.activity;

import android.view.View;

/**
 * Routes a click to the activity's title button, whose own handler runs.
 */
final class PersonalPhotoTitleRightTextClickForwarder implements View.OnClickListener
{
  private final PersonalPhotoActivity activity;

  private PersonalPhotoTitleRightTextClickForwarder(PersonalPhotoActivity activity)
  {
    this.activity = activity;
  }

  public static View.OnClickListener create(PersonalPhotoActivity activity)
  {
    return new PersonalPhotoTitleRightTextClickForwarder(activity);
  }

  @Override
  public void onClick(View view)
  {
    // The binding is looked up at each click, not at creation, so whatever listener rightText
    // holds at that moment is the one that runs.
    activity.binding.titleLayout.rightText.performClick();
  }
}
