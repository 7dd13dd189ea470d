/*
 * Passes each load-more event from BaseRecyclerAdapter to loadNextPage on the held
 * ConsumptionDetailsActivity. The isLoadMore flag is forwarded unchanged, and the activity stays
 * reachable while the adapter holds this listener.
 */
package com.app.boogoo.activity;

import com.app.boogoo.adapter.base.BaseRecyclerAdapter;

final class ConsumptionDetailsCheckedListener implements BaseRecyclerAdapter.OnLoadMoreListener {
  private final ConsumptionDetailsActivity activity;

  private ConsumptionDetailsCheckedListener(ConsumptionDetailsActivity activity) {
    this.activity = activity;
  }

  public static BaseRecyclerAdapter.OnLoadMoreListener create(ConsumptionDetailsActivity activity) {
    return new ConsumptionDetailsCheckedListener(activity);
  }

  @Override
  public void onLoadMore(boolean isLoadMore) {
    activity.loadNextPage(isLoadMore);
  }
}
