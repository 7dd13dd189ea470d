/*
 * Wraps a PlayActivity as the ChatLineAdapter's ChatLineListener; instances come only from create,
 * which captures the activity.
 */
package com.app.boogoo.activity;

import com.app.boogoo.adapter.ChatLineAdapter;

final class PlayChatLineForwarder implements ChatLineAdapter.ChatLineListener
{
  private final PlayActivity activity;

  private PlayChatLineForwarder(PlayActivity activity)
  {
    this.activity = activity;
  }

  public static ChatLineAdapter.ChatLineListener create(PlayActivity activity)
  {
    return new PlayChatLineForwarder(activity);
  }
}
