package com.app.boogoo.activity;

/**
 * Calls onTaskStart on the held ChatRoomActivity$2 on whichever thread runs it. It keeps that
 * owner reachable until run.
 */
final class ChatRoomTaskStartRunnable implements Runnable {
  private final ChatRoomActivity$2 owner;

  private ChatRoomTaskStartRunnable(ChatRoomActivity$2 owner) {
    this.owner = owner;
  }

  public static Runnable create(ChatRoomActivity$2 owner) {
    return new ChatRoomTaskStartRunnable(owner);
  }

  @Override
  public void run() {
    owner.onTaskStart();
  }
}
