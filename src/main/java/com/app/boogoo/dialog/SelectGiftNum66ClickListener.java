/*
 * Wraps one SelectGiftNumDialog chosen at creation; create is the only way in, as the constructor
 * is private.
 */
package com.app.boogoo.dialog;

import android.view.View;

/**
 * Sends a click to SelectGiftNumDialog's second number item handler, onNum66Clicked.
 */
final class SelectGiftNum66ClickListener implements View.OnClickListener {
  private final SelectGiftNumDialog dialog;

  private SelectGiftNum66ClickListener(
      SelectGiftNumDialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(SelectGiftNumDialog dialog) {
    return new SelectGiftNum66ClickListener(dialog);
  }

  @Override
  public void onClick(View v) {
    // No state changes here; the clicked view is passed along unchanged.
    dialog.onNum66Clicked(v);
  }
}
