package com.app.boogoo.activity;

import android.view.View;

/**
 * Routes a click to the activity's openOrderSearch, which opens the order search.
 */
final class OrderSearchClickForwarder implements View.OnClickListener
{
  private final OrderActivity activity;

  private OrderSearchClickForwarder(OrderActivity activity)
  {
    this.activity = activity;
  }

  public static View.OnClickListener create(OrderActivity activity)
  {
    return new OrderSearchClickForwarder(activity);
  }

  @Override
  public void onClick(View view)
  {
    activity.openOrderSearch(view);
  }
}
