package com.app.boogoo.activity;

import android.view.View;

/**
 * Routes a click to the static onProductClicked, with the captured activity as the first argument.
 */
final class PlayClickForwarder6 implements View.OnClickListener
{
  private final PlayActivity activity;

  private PlayClickForwarder6(PlayActivity activity)
  {
    this.activity = activity;
  }

  public static View.OnClickListener create(PlayActivity activity)
  {
    return new PlayClickForwarder6(activity);
  }

  @Override
  public void onClick(View view)
  {
    PlayActivity.onProductClicked(activity,view);
  }
}
