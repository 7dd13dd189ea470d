package com.app.boogoo.dialog;

import android.view.View;

/**
 * Sends a click to SelectGiftNumDialog's third number item handler, onNum48Clicked.
 */
final class SelectGiftNumClickListener4 implements View.OnClickListener {
  private final SelectGiftNumDialog dialog;

  private SelectGiftNumClickListener4(
      SelectGiftNumDialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(SelectGiftNumDialog dialog) {
    return new SelectGiftNumClickListener4(dialog);
  }

  @Override
  public void onClick(View v) {
    dialog.onNum48Clicked(v);
  }
}
