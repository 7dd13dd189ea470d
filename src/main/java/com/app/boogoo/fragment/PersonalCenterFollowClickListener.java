/*
 * Routes view clicks to PersonalCenterFragment.onFollowClick with the clicked view; create makes a
 * new listener per call, bound for good to the given fragment.
 */
package com.app.boogoo.fragment;

import android.view.View;

final class PersonalCenterFollowClickListener implements View.OnClickListener {
  private final PersonalCenterFragment fragment;

  private PersonalCenterFollowClickListener(PersonalCenterFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(PersonalCenterFragment fragment) {
    return new PersonalCenterFollowClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.onFollowClick(view);
  }
}
