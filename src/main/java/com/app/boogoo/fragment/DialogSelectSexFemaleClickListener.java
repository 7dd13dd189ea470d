package com.app.boogoo.fragment;

import android.view.View;

/**
 * Sends clicks to DialogSelectSexFragment.onFemaleClick. Each option has its own listener
 * class and handler.
 */
final class DialogSelectSexFemaleClickListener implements View.OnClickListener {
  private final DialogSelectSexFragment fragment;

  private DialogSelectSexFemaleClickListener(DialogSelectSexFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(DialogSelectSexFragment fragment) {
    return new DialogSelectSexFemaleClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.onFemaleClick(view);
  }
}
