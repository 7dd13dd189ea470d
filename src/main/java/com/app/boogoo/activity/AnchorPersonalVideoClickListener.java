/*
 * Sends each click, with its view, to onWonderfulVideoClick on the held AnchorPersonalActivity,
 * with the AnchorVideoBean given to create. It keeps both reachable.
 */
package com.app.boogoo.activity;

import android.view.View;

import com.app.boogoo.bean.AnchorVideoBean;

final class AnchorPersonalVideoClickListener implements View.OnClickListener {
  private final AnchorPersonalActivity activity;

  /**
   * Held by reference from creation, so the activity receives this same bean on every click.
   */
  private final AnchorVideoBean video;

  private AnchorPersonalVideoClickListener(AnchorPersonalActivity activity, AnchorVideoBean video) {
    this.activity = activity;
    this.video = video;
  }

  public static View.OnClickListener create(AnchorPersonalActivity activity, AnchorVideoBean video) {
    return new AnchorPersonalVideoClickListener(activity, video);
  }

  @Override
  public void onClick(View view) {
    activity.onWonderfulVideoClick(video, view);
  }
}
