/*
 * Stores one SelectGiftNumDialog at creation; with the constructor private, instances come only
 * from create.
 */
package com.app.boogoo.dialog;

import android.view.View;

/**
 * Sends a click to SelectGiftNumDialog's third number item handler, onNum48Clicked.
 */
final class SelectGiftNum48ClickListener implements View.OnClickListener {
  private final SelectGiftNumDialog dialog;

  private SelectGiftNum48ClickListener(
      SelectGiftNumDialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(SelectGiftNumDialog dialog) {
    return new SelectGiftNum48ClickListener(dialog);
  }

  @Override
  public void onClick(View v) {
    // Nothing is kept between clicks; the view is forwarded unchanged.
    dialog.onNum48Clicked(v);
  }
}
