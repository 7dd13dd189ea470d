package com.app.boogoo.dialog;

import android.view.View;

/**
 * Sends a click to SelectGiftNumDialog's second number item handler, onNum66Clicked.
 */
final class SelectGiftNumClickListener3 implements View.OnClickListener {
  private final SelectGiftNumDialog dialog;

  private SelectGiftNumClickListener3(
      SelectGiftNumDialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(SelectGiftNumDialog dialog) {
    return new SelectGiftNumClickListener3(dialog);
  }

  @Override
  public void onClick(View v) {
    dialog.onNum66Clicked(v);
  }
}
