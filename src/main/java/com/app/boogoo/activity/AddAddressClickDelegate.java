package com.app.boogoo.activity;

/**
 * Despite its generic name, every click it receives goes to the activity's onAreaClick.
 */
final class AddAddressClickDelegate implements android.view.View.OnClickListener {
  private final AddAddressActivity activity;

  private AddAddressClickDelegate(AddAddressActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.view.View view) {
    activity.onAreaClick(view);
  }

  public static android.view.View.OnClickListener create(AddAddressActivity activity) {
    return new AddAddressClickDelegate(activity);
  }
}
