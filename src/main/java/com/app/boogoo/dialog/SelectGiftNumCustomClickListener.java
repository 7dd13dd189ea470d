package com.app.boogoo.dialog;

import android.view.View;

/**
 * Opens the gift-number selection layout by calling onNumCustomClicked with the clicked view.
 */
final class SelectGiftNumCustomClickListener implements View.OnClickListener {
  private final SelectGiftNumDialog dialog;

  private SelectGiftNumCustomClickListener(
      SelectGiftNumDialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(SelectGiftNumDialog dialog) {
    return new SelectGiftNumCustomClickListener(dialog);
  }

  @Override
  public void onClick(View v) {
    dialog.onNumCustomClicked(v);
  }
}
