/*
 * Routes a click to the captured PlayActivity's onGiftClicked with the clicked view; create is the
 * only way to build one.
 */
package com.app.boogoo.activity;

import android.view.View;

final class PlayGiftClickForwarder implements View.OnClickListener
{
  private final PlayActivity activity;

  private PlayGiftClickForwarder(PlayActivity activity)
  {
    this.activity = activity;
  }

  public static View.OnClickListener create(PlayActivity activity)
  {
    return new PlayGiftClickForwarder(activity);
  }

  @Override
  public void onClick(View view)
  {
    activity.onGiftClicked(view);
  }
}
