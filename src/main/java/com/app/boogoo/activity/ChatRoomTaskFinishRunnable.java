package com.app.boogoo.activity;

/**
 * Calls onTaskFinish on the held ChatRoomActivity.RoomTaskCallback on whichever thread runs it.
 * It keeps that owner reachable until run.
 */
final class ChatRoomTaskFinishRunnable implements Runnable {
  private final ChatRoomActivity.RoomTaskCallback owner;

  private ChatRoomTaskFinishRunnable(ChatRoomActivity.RoomTaskCallback owner) {
    this.owner = owner;
  }

  public static Runnable create(ChatRoomActivity.RoomTaskCallback owner) {
    return new ChatRoomTaskFinishRunnable(owner);
  }

  @Override
  public void run() {
    owner.onTaskFinish();
  }
}
