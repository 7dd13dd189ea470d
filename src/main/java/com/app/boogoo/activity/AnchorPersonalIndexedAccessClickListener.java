/*
 * Sends each click, with its view, to openBigImage on the held AnchorPersonalActivity, with the
 * index given to create. It keeps the activity reachable.
 */
package com.app.boogoo.activity;

import android.view.View;

final class AnchorPersonalIndexedAccessClickListener implements View.OnClickListener {
  private final AnchorPersonalActivity activity;

  /**
   * Fixed at creation, so create(activity, 2) passes 2 on every click.
   */
  private final int index;

  private AnchorPersonalIndexedAccessClickListener(AnchorPersonalActivity activity, int index) {
    this.activity = activity;
    this.index = index;
  }

  public static View.OnClickListener create(AnchorPersonalActivity activity, int index) {
    return new AnchorPersonalIndexedAccessClickListener(activity, index);
  }

  @Override
  public void onClick(View view) {
    activity.openBigImage(index,view);
  }
}
