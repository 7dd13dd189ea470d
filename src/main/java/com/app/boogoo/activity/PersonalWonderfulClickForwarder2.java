package com.app.boogoo.activity;

import android.view.View;

/**
 * Routes a click to the follow button of the captured activity. create is the only way to build
 * one.
 */
final class PersonalWonderfulClickForwarder2 implements View.OnClickListener
{
  private final PersonalWonderfulActivity activity;

  private PersonalWonderfulClickForwarder2(PersonalWonderfulActivity activity)
  {
    this.activity = activity;
  }

  public static View.OnClickListener create(PersonalWonderfulActivity activity)
  {
    return new PersonalWonderfulClickForwarder2(activity);
  }

  @Override
  public void onClick(View view)
  {
    activity.binding.viewAnchorHeader.followBtn.performClick();
  }
}
