/*
 * Tied to one SelectGiftNumDialog from creation; since the constructor is private, only create
 * builds instances.
 */
package com.app.boogoo.dialog;

import android.view.View;

/**
 * Sends a click to SelectGiftNumDialog's first number item handler, onNum99Clicked.
 */
final class SelectGiftNum99ClickListener implements View.OnClickListener {
  private final SelectGiftNumDialog dialog;

  private SelectGiftNum99ClickListener(
      SelectGiftNumDialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(SelectGiftNumDialog dialog) {
    return new SelectGiftNum99ClickListener(dialog);
  }

  @Override
  public void onClick(View v) {
    // Keeps nothing between clicks and forwards the clicked view unchanged.
    dialog.onNum99Clicked(v);
  }
}
