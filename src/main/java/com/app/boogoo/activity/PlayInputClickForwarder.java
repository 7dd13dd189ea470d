package com.app.boogoo.activity;

import android.view.View;

/**
 * Routes a click to the activity's onInputClicked, the chat button's handler.
 */
final class PlayInputClickForwarder implements View.OnClickListener
{
  private final PlayActivity activity;

  private PlayInputClickForwarder(PlayActivity activity)
  {
    this.activity = activity;
  }

  public static View.OnClickListener create(PlayActivity activity)
  {
    return new PlayInputClickForwarder(activity);
  }

  @Override
  public void onClick(View view)
  {
    activity.onInputClicked(view);
  }
}
