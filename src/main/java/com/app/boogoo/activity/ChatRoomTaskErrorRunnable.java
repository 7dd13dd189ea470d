package com.app.boogoo.activity;

/**
 * Calls onTaskError on the held ChatRoomActivity.RoomTaskCallback on whichever thread runs it.
 * It keeps that owner reachable until run.
 */
final class ChatRoomTaskErrorRunnable implements Runnable {
  private final ChatRoomActivity.RoomTaskCallback owner;

  private ChatRoomTaskErrorRunnable(ChatRoomActivity.RoomTaskCallback owner) {
    this.owner = owner;
  }

  public static Runnable create(ChatRoomActivity.RoomTaskCallback owner) {
    return new ChatRoomTaskErrorRunnable(owner);
  }

  @Override
  public void run() {
    owner.onTaskError();
  }
}
