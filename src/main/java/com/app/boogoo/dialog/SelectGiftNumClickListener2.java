package com.app.boogoo.dialog;

import android.view.View;

/**
 * Sends a click to SelectGiftNumDialog's first number item handler, onNum99Clicked.
 */
final class SelectGiftNumClickListener2 implements View.OnClickListener {
  private final SelectGiftNumDialog dialog;

  private SelectGiftNumClickListener2(
      SelectGiftNumDialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(SelectGiftNumDialog dialog) {
    return new SelectGiftNumClickListener2(dialog);
  }

  @Override
  public void onClick(View v) {
    dialog.onNum99Clicked(v);
  }
}
