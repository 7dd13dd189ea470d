package com.app.boogoo.activity;

import android.view.View;

/**
 * Routes a click to the activity's onExitClicked, the close button's handler.
 */
final class PlayExitClickForwarder implements View.OnClickListener
{
  private final PlayActivity activity;

  private PlayExitClickForwarder(PlayActivity activity)
  {
    this.activity = activity;
  }

  public static View.OnClickListener create(PlayActivity activity)
  {
    return new PlayExitClickForwarder(activity);
  }

  @Override
  public void onClick(View view)
  {
    activity.onExitClicked(view);
  }
}
