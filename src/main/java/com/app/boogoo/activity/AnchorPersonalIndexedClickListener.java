/*
 * Sends each click, with its view, to onPhotoClick on the held AnchorPersonalActivity, with the
 * index given to create. It keeps the activity reachable.
 */
package com.app.boogoo.activity;

import android.view.View;

final class AnchorPersonalIndexedClickListener implements View.OnClickListener {
  private final AnchorPersonalActivity activity;

  /**
   * Fixed at creation, so one listener serves one index only.
   */
  private final int index;

  private AnchorPersonalIndexedClickListener(AnchorPersonalActivity activity, int index) {
    this.activity = activity;
    this.index = index;
  }

  public static View.OnClickListener create(AnchorPersonalActivity activity, int index) {
    return new AnchorPersonalIndexedClickListener(activity, index);
  }

  @Override
  public void onClick(View view) {
    activity.onPhotoClick(index,view);
  }
}
