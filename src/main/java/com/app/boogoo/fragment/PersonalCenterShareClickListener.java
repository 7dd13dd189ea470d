/*
 * Routes view clicks to PersonalCenterFragment.onShareClick with the clicked view; create makes a
 * new listener per call, bound for good to the given fragment.
 */
package com.app.boogoo.fragment;

import android.view.View;

final class PersonalCenterShareClickListener implements View.OnClickListener {
  private final PersonalCenterFragment fragment;

  private PersonalCenterShareClickListener(PersonalCenterFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(PersonalCenterFragment fragment) {
    return new PersonalCenterShareClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.onShareClick(view);
  }
}
