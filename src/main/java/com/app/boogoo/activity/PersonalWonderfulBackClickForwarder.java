/*
 * Hands a click on one view over to the anchor top layout's back button, so both share a single
 * behavior defined where backBtn gets its listener.
 */
package com.app.boogoo.activity;

import android.view.View;

/**
 * Routes a click to the activity's back button, whose own handler runs.
 */
final class PersonalWonderfulBackClickForwarder implements View.OnClickListener
{
  private final PersonalWonderfulActivity activity;

  private PersonalWonderfulBackClickForwarder(PersonalWonderfulActivity activity)
  {
    this.activity = activity;
  }

  public static View.OnClickListener create(PersonalWonderfulActivity activity)
  {
    return new PersonalWonderfulBackClickForwarder(activity);
  }

  @Override
  public void onClick(View view)
  {
    // The binding is looked up at each click, not at creation, so whatever listener backBtn holds
    // at that moment is the one that runs.
    activity.binding.viewAnchorTopLayout.backBtn.performClick();
  }
}
