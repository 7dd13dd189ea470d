package com.app.boogoo.activity;

import android.view.View;

/**
 * Routes a click to the activity's share button, whose own handler runs.
 */
final class PersonalWonderfulClickForwarder4 implements View.OnClickListener
{
  private final PersonalWonderfulActivity activity;

  private PersonalWonderfulClickForwarder4(PersonalWonderfulActivity activity)
  {
    this.activity = activity;
  }

  public static View.OnClickListener create(PersonalWonderfulActivity activity)
  {
    return new PersonalWonderfulClickForwarder4(activity);
  }

  @Override
  public void onClick(View view)
  {
    activity.binding.viewAnchorTopLayout.shareBtn.performClick();
  }
}
