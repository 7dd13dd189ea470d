package com.app.boogoo.dialog;

import android.view.View;

/**
 * Sends a click to SelectGiftNumDialog's sixth number item handler, onNum10Clicked.
 */
final class SelectGiftNumClickListener7 implements View.OnClickListener {
  private final SelectGiftNumDialog dialog;

  private SelectGiftNumClickListener7(
      SelectGiftNumDialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(SelectGiftNumDialog dialog) {
    return new SelectGiftNumClickListener7(dialog);
  }

  @Override
  public void onClick(View v) {
    dialog.onNum10Clicked(v);
  }
}
