package com.app.boogoo.dialog;

import android.view.View;

/**
 * Opens the gift-number selection layout by calling onNumCustomClicked with the clicked view.
 */
final class SelectGiftNumClickListener1 implements View.OnClickListener {
  private final SelectGiftNumDialog dialog;

  private SelectGiftNumClickListener1(
      SelectGiftNumDialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(SelectGiftNumDialog dialog) {
    return new SelectGiftNumClickListener1(dialog);
  }

  @Override
  public void onClick(View v) {
    dialog.onNumCustomClicked(v);
  }
}
