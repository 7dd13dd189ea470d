package com.app.boogoo.activity;

/**
 * Calls onTaskFinish on the held ChatRoomActivity$2 on whichever thread runs it. It keeps that
 * owner reachable until run.
 */
final class ChatRoomTaskFinishRunnable implements Runnable {
  private final ChatRoomActivity$2 owner;

  private ChatRoomTaskFinishRunnable(ChatRoomActivity$2 owner) {
    this.owner = owner;
  }

  public static Runnable create(ChatRoomActivity$2 owner) {
    return new ChatRoomTaskFinishRunnable(owner);
  }

  @Override
  public void run() {
    owner.onTaskFinish();
  }
}
