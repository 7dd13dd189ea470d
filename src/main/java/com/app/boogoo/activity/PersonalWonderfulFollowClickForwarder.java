package com.app.boogoo.activity;

import android.view.View;

/**
 * Routes a click to the follow button of the captured activity. create is the only way to build
 * one.
 */
final class PersonalWonderfulFollowClickForwarder implements View.OnClickListener
{
  private final PersonalWonderfulActivity activity;

  private PersonalWonderfulFollowClickForwarder(PersonalWonderfulActivity activity)
  {
    this.activity = activity;
  }

  public static View.OnClickListener create(PersonalWonderfulActivity activity)
  {
    return new PersonalWonderfulFollowClickForwarder(activity);
  }

  @Override
  public void onClick(View view)
  {
    activity.binding.viewAnchorHeader.followBtn.performClick();
  }
}
