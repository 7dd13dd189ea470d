/*
 * Forwards a click to the captured PlayActivity's onShareClicked with the clicked view; instances
 * are built only through create.
 */
package com.app.boogoo.activity;

import android.view.View;

final class PlayShareClickForwarder implements View.OnClickListener
{
  private final PlayActivity activity;

  private PlayShareClickForwarder(PlayActivity activity)
  {
    this.activity = activity;
  }

  public static View.OnClickListener create(PlayActivity activity)
  {
    return new PlayShareClickForwarder(activity);
  }

  @Override
  public void onClick(View view)
  {
    activity.onShareClicked(view);
  }
}
