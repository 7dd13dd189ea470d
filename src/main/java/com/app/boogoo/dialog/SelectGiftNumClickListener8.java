package com.app.boogoo.dialog;

import android.view.View;

/**
 * Closes the gift-number selection layout by calling onNum1Clicked with the clicked view.
 */
final class SelectGiftNumClickListener8 implements View.OnClickListener {
  private final SelectGiftNumDialog dialog;

  private SelectGiftNumClickListener8(
      SelectGiftNumDialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(SelectGiftNumDialog dialog) {
    return new SelectGiftNumClickListener8(dialog);
  }

  @Override
  public void onClick(View v) {
    dialog.onNum1Clicked(v);
  }
}
