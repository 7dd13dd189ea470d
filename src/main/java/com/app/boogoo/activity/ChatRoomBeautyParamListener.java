/*
 * Forwards every beauty setting change from DialogBeautyParamFragment to onBeautyParamChanged on
 * the held ChatRoomActivity. The three levels pass through unchanged and in the same order:
 * beauty, whitening, ruddy.
 */
package com.app.boogoo.activity;

import com.app.boogoo.fragment.DialogBeautyParamFragment;

final class ChatRoomBeautyParamListener implements DialogBeautyParamFragment.OnBeautyParamChangeListener {
  private final ChatRoomActivity activity;

  private ChatRoomBeautyParamListener(ChatRoomActivity activity) {
    this.activity = activity;
  }

  public static DialogBeautyParamFragment.OnBeautyParamChangeListener create(ChatRoomActivity activity) {
    return new ChatRoomBeautyParamListener(activity);
  }

  @Override
  public void onParamChanged(int beautyLevel, int whiteningLevel, int ruddyLevel) {
    activity.onBeautyParamChanged(beautyLevel, whiteningLevel, ruddyLevel);
  }
}
