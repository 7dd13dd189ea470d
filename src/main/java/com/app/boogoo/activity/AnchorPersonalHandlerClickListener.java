/*
 * Sends each click, with its view, to onCollectClick on the held AnchorPersonalActivity. It keeps
 * the activity reachable while any view holds this listener.
 */
package com.app.boogoo.activity;

import android.view.View;

final class AnchorPersonalHandlerClickListener implements View.OnClickListener {
  private final AnchorPersonalActivity activity;

  private AnchorPersonalHandlerClickListener(AnchorPersonalActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(AnchorPersonalActivity activity) {
    return new AnchorPersonalHandlerClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onCollectClick(view);
  }
}
