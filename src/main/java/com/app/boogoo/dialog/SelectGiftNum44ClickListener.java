/*
 * Bound to one SelectGiftNumDialog when created; the private constructor makes create the single
 * entry point.
 */
package com.app.boogoo.dialog;

import android.view.View;

/**
 * Sends a click to SelectGiftNumDialog's fourth number item handler, onNum44Clicked.
 */
final class SelectGiftNum44ClickListener implements View.OnClickListener {
  private final SelectGiftNumDialog dialog;

  private SelectGiftNum44ClickListener(
      SelectGiftNumDialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(SelectGiftNumDialog dialog) {
    return new SelectGiftNum44ClickListener(dialog);
  }

  @Override
  public void onClick(View v) {
    // Holds no state of its own; the clicked view passes straight through.
    dialog.onNum44Clicked(v);
  }
}
