package com.app.boogoo.activity;

import android.view.View;

/**
 * Sends each click, with its view, to onAnchorPageClick on the held AnchorPersonalActivity. It
 * keeps the activity reachable.
 */
final class AnchorPersonalAccessClickListener implements View.OnClickListener {
  private final AnchorPersonalActivity activity;

  private AnchorPersonalAccessClickListener(AnchorPersonalActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(AnchorPersonalActivity activity) {
    return new AnchorPersonalAccessClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onAnchorPageClick(view);
  }
}
