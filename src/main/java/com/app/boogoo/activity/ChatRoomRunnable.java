/*
 * Calls refreshRoomInfo on the held ChatRoomActivity on whichever thread runs it. It keeps the
 * activity reachable until run.
 */
package com.app.boogoo.activity;

final class ChatRoomRunnable implements Runnable {
  private final ChatRoomActivity activity;

  private ChatRoomRunnable(ChatRoomActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(ChatRoomActivity activity) {
    return new ChatRoomRunnable(activity);
  }

  @Override
  public void run() {
    activity.refreshRoomInfo();
  }
}
