package com.app.boogoo.activity;

import android.view.View;

/**
 * Routes a click to onShareClicked on the captured activity. create is the only constructor path.
 */
final class PlayClickForwarder1 implements View.OnClickListener
{
  private final PlayActivity activity;

  private PlayClickForwarder1(PlayActivity activity)
  {
    this.activity = activity;
  }

  public static View.OnClickListener create(PlayActivity activity)
  {
    return new PlayClickForwarder1(activity);
  }

  @Override
  public void onClick(View view)
  {
    activity.onShareClicked(view);
  }
}
