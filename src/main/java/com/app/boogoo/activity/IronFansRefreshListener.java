/*
 * Hands the adapter's load-more callback to IronFansActivity.loadMore, passing the refresh flag
 * through unchanged so the activity alone interprets it; the listener keeps no paging state.
 */
package com.app.boogoo.activity;

final class IronFansRefreshListener
    implements com.app.boogoo.adapter.base.BaseRecyclerAdapter.OnLoadMoreListener {
  private final IronFansActivity activity;

  private IronFansRefreshListener(IronFansActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLoadMore(boolean refresh) {
    activity.loadMore(refresh);
  }

  public static com.app.boogoo.adapter.base.BaseRecyclerAdapter.OnLoadMoreListener create(
      IronFansActivity activity) {
    return new IronFansRefreshListener(activity);
  }
}
