/*
 * Hands a click on one view over to the anchor top layout's share button, so both share a single
 * behavior defined where shareBtn gets its listener.
 */
package com.app.boogoo.activity;

import android.view.View;

/**
 * Routes a click to the activity's share button, whose own handler runs.
 */
final class PersonalWonderfulShareClickForwarder implements View.OnClickListener
{
  private final PersonalWonderfulActivity activity;

  private PersonalWonderfulShareClickForwarder(PersonalWonderfulActivity activity)
  {
    this.activity = activity;
  }

  public static View.OnClickListener create(PersonalWonderfulActivity activity)
  {
    return new PersonalWonderfulShareClickForwarder(activity);
  }

  @Override
  public void onClick(View view)
  {
    // The binding is looked up at each click, not at creation, so whatever listener shareBtn holds
    // at that moment is the one that runs.
    activity.binding.viewAnchorTopLayout.shareBtn.performClick();
  }
}
