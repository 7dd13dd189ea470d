package com.app.boogoo.activity;

/**
 * Calls onTaskError on the held ChatRoomActivity$2 on whichever thread runs it. It keeps that
 * owner reachable until run.
 */
final class ChatRoomTaskErrorRunnable implements Runnable {
  private final ChatRoomActivity$2 owner;

  private ChatRoomTaskErrorRunnable(ChatRoomActivity$2 owner) {
    this.owner = owner;
  }

  public static Runnable create(ChatRoomActivity$2 owner) {
    return new ChatRoomTaskErrorRunnable(owner);
  }

  @Override
  public void run() {
    owner.onTaskError();
  }
}
