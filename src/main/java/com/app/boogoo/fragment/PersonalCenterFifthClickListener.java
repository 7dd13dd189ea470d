package com.app.boogoo.fragment;

import android.view.View;

final class PersonalCenterFifthClickListener implements View.OnClickListener {
  private final PersonalCenterFragment fragment;

  private PersonalCenterFifthClickListener(PersonalCenterFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(PersonalCenterFragment fragment) {
    return new PersonalCenterFifthClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    // Forwards clicks to onOrderAllClick with the clicked view; this listener does no filtering
    // and keeps no state.
    fragment.onOrderAllClick(view);
  }
}
