package com.app.boogoo.activity;

import android.view.View;

/**
 * Sends each click, with its view, to onToggleMoreClick on the held AnchorPersonalActivity. It
 * keeps the activity reachable.
 */
final class AnchorPersonalQuaternaryClickListener implements View.OnClickListener {
  private final AnchorPersonalActivity activity;

  private AnchorPersonalQuaternaryClickListener(AnchorPersonalActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(AnchorPersonalActivity activity) {
    return new AnchorPersonalQuaternaryClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onToggleMoreClick(view);
  }
}
