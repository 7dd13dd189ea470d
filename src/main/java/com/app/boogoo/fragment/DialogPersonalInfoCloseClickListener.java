package com.app.boogoo.fragment;

import android.view.View;

final class DialogPersonalInfoCloseClickListener implements View.OnClickListener {
  private final DialogPersonalInfoNewFragment fragment;

  private DialogPersonalInfoCloseClickListener(DialogPersonalInfoNewFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(DialogPersonalInfoNewFragment fragment) {
    return new DialogPersonalInfoCloseClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    // Forwards clicks to this fragment's onCloseClick, passing the clicked view; no state
    // is kept here.
    fragment.onCloseClick(view);
  }
}
