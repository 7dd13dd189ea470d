package com.app.boogoo.activity;

import android.view.View;

/**
 * Routes a click to the activity's onCollectClicked, the follow button's handler.
 */
final class PlayCollectClickForwarder implements View.OnClickListener
{
  private final PlayActivity activity;

  private PlayCollectClickForwarder(PlayActivity activity)
  {
    this.activity = activity;
  }

  public static View.OnClickListener create(PlayActivity activity)
  {
    return new PlayCollectClickForwarder(activity);
  }

  @Override
  public void onClick(View view)
  {
    activity.onCollectClicked(view);
  }
}
