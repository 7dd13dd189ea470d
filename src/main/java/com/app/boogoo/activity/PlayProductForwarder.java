/*
 * Reports that the live product panel was dismissed by calling the activity's
 * onProductPanelClosed; the callback takes no arguments and the forwarder holds no state besides
 * the activity.
 */
package com.app.boogoo.activity;

import com.app.boogoo.fragment.LiveProductFragment;

final class PlayProductForwarder implements LiveProductFragment.DismissListener
{
  private final PlayActivity activity;

  private PlayProductForwarder(PlayActivity activity)
  {
    this.activity = activity;
  }

  public static LiveProductFragment.DismissListener create(PlayActivity activity)
  {
    return new PlayProductForwarder(activity);
  }

  @Override
  public void onDismissed()
  {
    activity.onProductPanelClosed();
  }
}
