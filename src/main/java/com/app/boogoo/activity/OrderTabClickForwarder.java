/*
 * Forwards a tab click to the activity's onTabClicked along with the position fixed when the
 * listener was created, so each tab needs its own instance carrying its own position.
 */
package com.app.boogoo.activity;

import android.view.View;

final class OrderTabClickForwarder implements View.OnClickListener
{
  private final OrderActivity activity;

  private final int position;

  private OrderTabClickForwarder(OrderActivity activity, int position)
  {
    this.activity = activity;
    this.position = position;
  }

  public static View.OnClickListener create(OrderActivity activity, int position)
  {
    return new OrderTabClickForwarder(activity,position);
  }

  @Override
  public void onClick(View view)
  {
    activity.onTabClicked(position,view);
  }
}
