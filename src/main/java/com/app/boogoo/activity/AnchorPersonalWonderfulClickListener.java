/*
 * Sends each click, with its view, to openWonderfulPage on the held AnchorPersonalActivity. It
 * keeps the activity reachable while any view holds this listener.
 */
package com.app.boogoo.activity;

import android.view.View;

final class AnchorPersonalWonderfulClickListener implements View.OnClickListener {
  private final AnchorPersonalActivity activity;

  private AnchorPersonalWonderfulClickListener(AnchorPersonalActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(AnchorPersonalActivity activity) {
    return new AnchorPersonalWonderfulClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.openWonderfulPage(view);
  }
}
