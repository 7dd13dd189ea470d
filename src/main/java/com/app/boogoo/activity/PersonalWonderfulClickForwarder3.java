package com.app.boogoo.activity;

import android.view.View;

/**
 * Routes a click to the activity's live button, whose own handler runs.
 */
final class PersonalWonderfulClickForwarder3 implements View.OnClickListener
{
  private final PersonalWonderfulActivity activity;

  private PersonalWonderfulClickForwarder3(PersonalWonderfulActivity activity)
  {
    this.activity = activity;
  }

  public static View.OnClickListener create(PersonalWonderfulActivity activity)
  {
    return new PersonalWonderfulClickForwarder3(activity);
  }

  @Override
  public void onClick(View view)
  {
    activity.binding.viewAnchorHeader.liveBtn.performClick();
  }
}
