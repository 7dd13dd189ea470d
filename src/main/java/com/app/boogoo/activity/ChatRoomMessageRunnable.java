/*
 * Calls showRoomMessage on the held ChatRoomActivity on whichever thread runs it. It passes the
 * message given to create and keeps both reachable until run.
 */
package com.app.boogoo.activity;

final class ChatRoomMessageRunnable implements Runnable {
  private final ChatRoomActivity activity;

  private final String message;

  private ChatRoomMessageRunnable(ChatRoomActivity activity, String message) {
    this.activity = activity;
    this.message = message;
  }

  public static Runnable create(ChatRoomActivity activity, String message) {
    return new ChatRoomMessageRunnable(activity, message);
  }

  @Override
  public void run() {
    activity.showRoomMessage(message);
  }
}
