package com.app.boogoo.dialog;

import android.view.View;

/**
 * Sends a click to SelectGiftNumDialog's fourth number item handler, onNum44Clicked.
 */
final class SelectGiftNumClickListener5 implements View.OnClickListener {
  private final SelectGiftNumDialog dialog;

  private SelectGiftNumClickListener5(
      SelectGiftNumDialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(SelectGiftNumDialog dialog) {
    return new SelectGiftNumClickListener5(dialog);
  }

  @Override
  public void onClick(View v) {
    dialog.onNum44Clicked(v);
  }
}
