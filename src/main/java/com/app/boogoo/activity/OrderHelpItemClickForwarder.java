package com.app.boogoo.activity;

import android.view.View;

/**
 * Routes a click to the activity's onHelpItemClicked, the help popup's handler.
 */
final class OrderHelpItemClickForwarder implements View.OnClickListener
{
  private final OrderActivity activity;

  private OrderHelpItemClickForwarder(OrderActivity activity)
  {
    this.activity = activity;
  }

  public static View.OnClickListener create(OrderActivity activity)
  {
    return new OrderHelpItemClickForwarder(activity);
  }

  @Override
  public void onClick(View view)
  {
    activity.onHelpItemClicked(view);
  }
}
