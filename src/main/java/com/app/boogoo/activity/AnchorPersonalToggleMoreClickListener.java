/*
 * Sends each click, with its view, to onToggleMoreClick on the held AnchorPersonalActivity. It
 * keeps the activity reachable while any view holds this listener.
 */
package com.app.boogoo.activity;

import android.view.View;

final class AnchorPersonalToggleMoreClickListener implements View.OnClickListener {
  private final AnchorPersonalActivity activity;

  private AnchorPersonalToggleMoreClickListener(AnchorPersonalActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(AnchorPersonalActivity activity) {
    return new AnchorPersonalToggleMoreClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onToggleMoreClick(view);
  }
}
