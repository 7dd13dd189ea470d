package com.app.boogoo.activity;

import android.view.View;

/**
 * Routes a click to the activity's onProductClicked, the product button's handler.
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
    activity.onProductClicked(view);
  }
}
