package com.app.boogoo.dialog;

import android.view.View;

/**
 * Closes the gift-number selection layout by calling onNum1Clicked with the clicked view.
 */
final class SelectGiftNum1ClickListener implements View.OnClickListener {
  private final SelectGiftNumDialog dialog;

  private SelectGiftNum1ClickListener(
      SelectGiftNumDialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(SelectGiftNumDialog dialog) {
    return new SelectGiftNum1ClickListener(dialog);
  }

  @Override
  public void onClick(View v) {
    dialog.onNum1Clicked(v);
  }
}
