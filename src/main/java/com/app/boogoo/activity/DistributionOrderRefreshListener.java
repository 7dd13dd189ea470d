/*
 * Passes the adapter's load-more callback straight to DistributionOrderActivity.loadNextPage with
 * the refresh flag unchanged, so the meaning of that flag is decided entirely by the activity;
 * nothing is cached or filtered here.
 */
package com.app.boogoo.activity;

final class DistributionOrderRefreshListener
    implements com.app.boogoo.adapter.base.BaseRecyclerAdapter.OnLoadMoreListener {
  private final DistributionOrderActivity activity;

  private DistributionOrderRefreshListener(DistributionOrderActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLoadMore(boolean refresh) {
    activity.loadNextPage(refresh);
  }

  public static com.app.boogoo.adapter.base.BaseRecyclerAdapter.OnLoadMoreListener create(
      DistributionOrderActivity activity) {
    return new DistributionOrderRefreshListener(activity);
  }
}
