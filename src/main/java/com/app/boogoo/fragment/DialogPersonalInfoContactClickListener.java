package com.app.boogoo.fragment;

import android.view.View;

final class DialogPersonalInfoContactClickListener implements View.OnClickListener {
  private final DialogPersonalInfoNewFragment fragment;

  private DialogPersonalInfoContactClickListener(DialogPersonalInfoNewFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(DialogPersonalInfoNewFragment fragment) {
    return new DialogPersonalInfoContactClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    // Forwards clicks to onContactClick; the fragment is fixed at creation and never
    // replaced.
    fragment.onContactClick(view);
  }
}
