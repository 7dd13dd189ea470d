package com.app.boogoo.activity;

import android.view.View;

/**
 * Routes a click to the activity's live button, whose own handler runs.
 */
final class PersonalWonderfulLiveClickForwarder implements View.OnClickListener
{
  private final PersonalWonderfulActivity activity;

  private PersonalWonderfulLiveClickForwarder(PersonalWonderfulActivity activity)
  {
    this.activity = activity;
  }

  public static View.OnClickListener create(PersonalWonderfulActivity activity)
  {
    return new PersonalWonderfulLiveClickForwarder(activity);
  }

  @Override
  public void onClick(View view)
  {
    activity.binding.viewAnchorHeader.liveBtn.performClick();
  }
}
