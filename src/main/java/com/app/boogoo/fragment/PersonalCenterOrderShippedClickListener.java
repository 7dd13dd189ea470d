/*
 * Forwards view clicks to PersonalCenterFragment.onOrderShippedClick, passing the clicked view;
 * each create call returns a new listener whose final field ties it to one fragment.
 */
package com.app.boogoo.fragment;

import android.view.View;

final class PersonalCenterOrderShippedClickListener implements View.OnClickListener {
  private final PersonalCenterFragment fragment;

  private PersonalCenterOrderShippedClickListener(PersonalCenterFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(PersonalCenterFragment fragment) {
    return new PersonalCenterOrderShippedClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.onOrderShippedClick(view);
  }
}
