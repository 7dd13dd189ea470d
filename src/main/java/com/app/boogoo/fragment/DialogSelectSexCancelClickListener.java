package com.app.boogoo.fragment;

import android.view.View;

/**
 * Sends clicks to DialogSelectSexFragment.onCancelClick. Each option has its own listener
 * class and handler.
 */
final class DialogSelectSexCancelClickListener implements View.OnClickListener {
  private final DialogSelectSexFragment fragment;

  private DialogSelectSexCancelClickListener(DialogSelectSexFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(DialogSelectSexFragment fragment) {
    return new DialogSelectSexCancelClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.onCancelClick(view);
  }
}
