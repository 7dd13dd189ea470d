package com.app.boogoo.activity;

import android.view.View;

/**
 * Routes a click, with the clicked view, to the activity's onBackClick, which runs the back
 * button's own handler.
 */
final class PersonalWonderfulClickForwarder1 implements View.OnClickListener
{
  private final PersonalWonderfulActivity activity;

  private PersonalWonderfulClickForwarder1(PersonalWonderfulActivity activity)
  {
    this.activity = activity;
  }

  public static View.OnClickListener create(PersonalWonderfulActivity activity)
  {
    return new PersonalWonderfulClickForwarder1(activity);
  }

  @Override
  public void onClick(View view)
  {
    activity.onBackClick(view);
  }
}
