package com.app.boogoo.activity;

import android.view.View;

/**
 * Routes a click to the activity's handleBackClick, which opens the order search.
 */
final class OrderClickForwarder3 implements View.OnClickListener
{
  private final OrderActivity activity;

  private OrderClickForwarder3(OrderActivity activity)
  {
    this.activity = activity;
  }

  public static View.OnClickListener create(OrderActivity activity)
  {
    return new OrderClickForwarder3(activity);
  }

  @Override
  public void onClick(View view)
  {
    activity.handleBackClick(view);
  }
}
