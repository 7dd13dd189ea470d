package com.app.boogoo.fragment;

import android.view.View;

final class RegistAgreementToggleClickListener implements View.OnClickListener {
  private final RegistFragment fragment;

  private RegistAgreementToggleClickListener(RegistFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(RegistFragment fragment) {
    return new RegistAgreementToggleClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    // Forwards clicks to onAgreementToggle on the bound fragment, along with the clicked view.
    fragment.onAgreementToggle(view);
  }
}
