package com.app.boogoo.activity;

import android.view.View;

/**
 * Routes a click to the activity's onProductClicked, the product button's handler.
 */
final class PlayProductClickForwarder implements View.OnClickListener
{
  private final PlayActivity activity;

  private PlayProductClickForwarder(PlayActivity activity)
  {
    this.activity = activity;
  }

  public static View.OnClickListener create(PlayActivity activity)
  {
    return new PlayProductClickForwarder(activity);
  }

  @Override
  public void onClick(View view)
  {
    activity.onProductClicked(view);
  }
}
