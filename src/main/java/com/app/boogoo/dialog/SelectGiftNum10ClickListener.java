/*
 * Holds one SelectGiftNumDialog fixed at creation; create is the only way to build it, as the
 * constructor is private.
 */
package com.app.boogoo.dialog;

import android.view.View;

/**
 * Sends a click to SelectGiftNumDialog's sixth number item handler, onNum10Clicked.
 */
final class SelectGiftNum10ClickListener implements View.OnClickListener {
  private final SelectGiftNumDialog dialog;

  private SelectGiftNum10ClickListener(
      SelectGiftNumDialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(SelectGiftNumDialog dialog) {
    return new SelectGiftNum10ClickListener(dialog);
  }

  @Override
  public void onClick(View v) {
    // Nothing changes here; the clicked view goes through as is.
    dialog.onNum10Clicked(v);
  }
}
