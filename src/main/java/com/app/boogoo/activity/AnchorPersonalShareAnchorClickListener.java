/*
 * Sends each click, with its view, to onShareClick on the held AnchorPersonalActivity. It keeps
 * the activity reachable while any view holds this listener.
 */
package com.app.boogoo.activity;

import android.view.View;

final class AnchorPersonalShareAnchorClickListener implements View.OnClickListener {
  private final AnchorPersonalActivity activity;

  private AnchorPersonalShareAnchorClickListener(AnchorPersonalActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(AnchorPersonalActivity activity) {
    return new AnchorPersonalShareAnchorClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onShareClick(view);
  }
}
