package com.app.boogoo.activity;

import android.view.View;

/**
 * Routes a click to onGiftClicked on the captured activity. create is the only constructor path.
 */
final class PlayClickForwarder2 implements View.OnClickListener
{
  private final PlayActivity activity;

  private PlayClickForwarder2(PlayActivity activity)
  {
    this.activity = activity;
  }

  public static View.OnClickListener create(PlayActivity activity)
  {
    return new PlayClickForwarder2(activity);
  }

  @Override
  public void onClick(View view)
  {
    activity.onGiftClicked(view);
  }
}
