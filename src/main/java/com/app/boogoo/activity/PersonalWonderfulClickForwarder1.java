package com.app.boogoo.activity;

import android.view.View;

/**
 * Routes a click to the activity's back button, whose own handler runs.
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
    activity.binding.viewAnchorTopLayout.backBtn.performClick();
  }
}
