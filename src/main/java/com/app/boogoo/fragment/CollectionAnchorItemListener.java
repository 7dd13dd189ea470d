/*
 * Adapts CollectionAnchorAdapter's video-click callback to CollectionAnchorFragment, handing the
 * clicked LiveVideoBean to openVideo.
 */
package com.app.boogoo.fragment;

import com.app.boogoo.adapter.CollectionAnchorAdapter;
import com.app.boogoo.bean.LiveVideoBean;

final class CollectionAnchorItemListener
    implements CollectionAnchorAdapter.OnVideoClickListener {
  private final CollectionAnchorFragment fragment;

  private CollectionAnchorItemListener(CollectionAnchorFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Each call builds a new listener bound to the given fragment; the field is final, so that
   * binding never changes.
   */
  public static CollectionAnchorAdapter.OnVideoClickListener create(
      CollectionAnchorFragment fragment) {
    return new CollectionAnchorItemListener(fragment);
  }

  @Override
  public void onVideoClick(LiveVideoBean liveVideoBean) {
    fragment.openVideo(liveVideoBean);
  }
}
