package com.app.boogoo.activity;

/**
 * Calls onTaskStart on the held ChatRoomActivity.RoomTaskCallback on whichever thread runs it.
 * It keeps that owner reachable until run.
 */
final class ChatRoomTaskStartRunnable implements Runnable {
  private final ChatRoomActivity.RoomTaskCallback owner;

  private ChatRoomTaskStartRunnable(ChatRoomActivity.RoomTaskCallback owner) {
    this.owner = owner;
  }

  public static Runnable create(ChatRoomActivity.RoomTaskCallback owner) {
    return new ChatRoomTaskStartRunnable(owner);
  }

  @Override
  public void run() {
    owner.onTaskStart();
  }
}
