/*
 * Calls updateRoomState on the held ChatRoomActivity on whichever thread runs it. It keeps the
 * activity reachable until run.
 */
package com.app.boogoo.activity;

final class ChatRoomTaskRunnable implements Runnable {
  private final ChatRoomActivity activity;

  private ChatRoomTaskRunnable(ChatRoomActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(ChatRoomActivity activity) {
    return new ChatRoomTaskRunnable(activity);
  }

  @Override
  public void run() {
    activity.updateRoomState();
  }
}
