package com.app.boogoo.fragment;

import android.view.View;

final class RegistAgreementClickListener implements View.OnClickListener {
  private final RegistFragment fragment;

  private RegistAgreementClickListener(RegistFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(RegistFragment fragment) {
    return new RegistAgreementClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    // Forwards clicks to onAgreementClick; there is no throttling here, so every repeat tap
    // reaches the fragment.
    fragment.onAgreementClick(view);
  }
}
