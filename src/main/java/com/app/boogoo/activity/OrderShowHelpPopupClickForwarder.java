package com.app.boogoo.activity;

import android.view.View;

/**
 * Routes a click to the activity's showHelpPopup, the help button's handler.
 */
final class OrderShowHelpPopupClickForwarder implements View.OnClickListener
{
  private final OrderActivity activity;

  private OrderShowHelpPopupClickForwarder(OrderActivity activity)
  {
    this.activity = activity;
  }

  public static View.OnClickListener create(OrderActivity activity)
  {
    return new OrderShowHelpPopupClickForwarder(activity);
  }

  @Override
  public void onClick(View view)
  {
    activity.showHelpPopup(view);
  }
}
