package com.app.boogoo.activity;

import android.view.View;

/**
 * Routes a click to the activity's onExitClicked, the close button's handler.
 */
final class PlayClickForwarder3 implements View.OnClickListener
{
  private final PlayActivity activity;

  private PlayClickForwarder3(PlayActivity activity)
  {
    this.activity = activity;
  }

  public static View.OnClickListener create(PlayActivity activity)
  {
    return new PlayClickForwarder3(activity);
  }

  @Override
  public void onClick(View view)
  {
    activity.onExitClicked(view);
  }
}
