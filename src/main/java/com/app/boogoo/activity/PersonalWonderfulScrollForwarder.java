/*
 * Passes each NestedScrollView scroll change, with the current and previous offsets, unchanged to
 * the activity's scrollListener.
 */
package com.app.boogoo.activity;

import android.support.v4.widget.NestedScrollView;

final class PersonalWonderfulScrollForwarder implements NestedScrollView.OnScrollChangeListener
{
  private final PersonalWonderfulActivity activity;

  private PersonalWonderfulScrollForwarder(PersonalWonderfulActivity activity)
  {
    this.activity = activity;
  }

  public static NestedScrollView.OnScrollChangeListener create(PersonalWonderfulActivity activity)
  {
    return new PersonalWonderfulScrollForwarder(activity);
  }

  @Override
  public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY)
  {
    // The listener is looked up on the activity at every scroll event instead of being captured
    // when this forwarder is created, and the five arguments keep their order.
    activity.scrollListener.onScrollChange(scrollView,scrollX,scrollY,oldScrollX,oldScrollY);
  }
}
