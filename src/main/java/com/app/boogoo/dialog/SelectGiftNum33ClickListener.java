/*
 * Keeps one SelectGiftNumDialog set at creation; because the constructor is private, create is the
 * only way to get an instance.
 */
package com.app.boogoo.dialog;

import android.view.View;

/**
 * Sends a click to SelectGiftNumDialog's fifth number item handler, onNum33Clicked.
 */
final class SelectGiftNum33ClickListener implements View.OnClickListener {
  private final SelectGiftNumDialog dialog;

  private SelectGiftNum33ClickListener(
      SelectGiftNumDialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(SelectGiftNumDialog dialog) {
    return new SelectGiftNum33ClickListener(dialog);
  }

  @Override
  public void onClick(View v) {
    // No state is touched; the clicked view is handed on unchanged.
    dialog.onNum33Clicked(v);
  }
}
