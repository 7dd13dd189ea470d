package com.app.boogoo.activity;

import android.view.View;

/**
 * Routes a click to the static onFollowClick, passing the captured activity explicitly as the
 * first argument.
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
    PersonalWonderfulActivity.onFollowClick(activity,view);
  }
}
