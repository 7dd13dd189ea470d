package com.app.boogoo.dialog;

import android.view.View;

/**
 * Sends a click to SelectGiftNumDialog's fifth number item handler, onNum33Clicked.
 */
final class SelectGiftNumClickListener6 implements View.OnClickListener {
  private final SelectGiftNumDialog dialog;

  private SelectGiftNumClickListener6(
      SelectGiftNumDialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(SelectGiftNumDialog dialog) {
    return new SelectGiftNumClickListener6(dialog);
  }

  @Override
  public void onClick(View v) {
    dialog.onNum33Clicked(v);
  }
}
