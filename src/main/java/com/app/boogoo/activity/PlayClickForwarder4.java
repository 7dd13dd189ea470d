package com.app.boogoo.activity;

import android.view.View;

/**
 * Routes a click to the activity's onCollectClicked, the follow button's handler.
 */
final class PlayClickForwarder4 implements View.OnClickListener
{
  private final PlayActivity activity;

  private PlayClickForwarder4(PlayActivity activity)
  {
    this.activity = activity;
  }

  public static View.OnClickListener create(PlayActivity activity)
  {
    return new PlayClickForwarder4(activity);
  }

  @Override
  public void onClick(View view)
  {
    activity.onCollectClicked(view);
  }
}
