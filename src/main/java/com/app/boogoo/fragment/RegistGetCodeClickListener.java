/*
 * Sends view clicks to RegistFragment.onGetCodeClick with the clicked view; nothing here holds
 * back repeat taps, so each one reaches the fragment.
 */
package com.app.boogoo.fragment;

import android.view.View;

final class RegistGetCodeClickListener implements View.OnClickListener {
  private final RegistFragment fragment;

  private RegistGetCodeClickListener(RegistFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(RegistFragment fragment) {
    return new RegistGetCodeClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.onGetCodeClick(view);
  }
}
