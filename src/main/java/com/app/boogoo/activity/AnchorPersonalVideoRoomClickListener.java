/*
 * Sends each click, with its view, to onVideoRoomClick on the held AnchorPersonalActivity. It
 * keeps the activity reachable while any view holds this listener.
 */
package com.app.boogoo.activity;

import android.view.View;

final class AnchorPersonalVideoRoomClickListener implements View.OnClickListener {
  private final AnchorPersonalActivity activity;

  private AnchorPersonalVideoRoomClickListener(AnchorPersonalActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(AnchorPersonalActivity activity) {
    return new AnchorPersonalVideoRoomClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onVideoRoomClick(view);
  }
}
