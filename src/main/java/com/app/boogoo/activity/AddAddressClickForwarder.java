/*
 * Adapts a view click into a call to the captured AddAddressActivity's toggleDefault, passing the
 * clicked view along; create is the only way to build one.
 */
package com.app.boogoo.activity;

import android.view.View;

final class AddAddressClickForwarder implements View.OnClickListener
{
  private final AddAddressActivity activity;

  private AddAddressClickForwarder(AddAddressActivity activity)
  {
    this.activity = activity;
  }

  public static View.OnClickListener create(AddAddressActivity activity)
  {
    return new AddAddressClickForwarder(activity);
  }

  @Override
  public void onClick(View view)
  {
    activity.toggleDefault(view);
  }
}
