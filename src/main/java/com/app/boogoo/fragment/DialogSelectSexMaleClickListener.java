package com.app.boogoo.fragment;

import android.view.View;

/**
 * Sends clicks to DialogSelectSexFragment.onMaleClick. Each option has its own listener
 * class and handler.
 */
final class DialogSelectSexMaleClickListener implements View.OnClickListener {
  private final DialogSelectSexFragment fragment;

  private DialogSelectSexMaleClickListener(DialogSelectSexFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(DialogSelectSexFragment fragment) {
    return new DialogSelectSexMaleClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.onMaleClick(view);
  }
}
