package com.app.boogoo.fragment;

import android.view.View;

/**
 * Each create call returns a new instance bound to the given fragment; clicks go to
 * onCollectionClick.
 */
final class PersonalCenterThirdClickListener implements View.OnClickListener {
  private final PersonalCenterFragment fragment;

  private PersonalCenterThirdClickListener(PersonalCenterFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(PersonalCenterFragment fragment) {
    return new PersonalCenterThirdClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.onCollectionClick(view);
  }
}
