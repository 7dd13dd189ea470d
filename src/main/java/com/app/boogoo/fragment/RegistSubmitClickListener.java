package com.app.boogoo.fragment;

import android.view.View;

final class RegistSubmitClickListener implements View.OnClickListener {
  private final RegistFragment fragment;

  private RegistSubmitClickListener(RegistFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(RegistFragment fragment) {
    return new RegistSubmitClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    // Forwards clicks to onRegisterClick on the fragment captured when create was called.
    fragment.onRegisterClick(view);
  }
}
