/*
 * Forwards each click to BindBankDialog.onConfirmClicked, handing over the view that was clicked.
 */
package com.app.boogoo.dialog;

import android.view.View;

final class BindBankClickListener implements View.OnClickListener {
  /**
   * The field is final and set once, so the listener always targets the dialog it was created for.
   */
  private final BindBankDialog dialog;

  private BindBankClickListener(
      BindBankDialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(BindBankDialog dialog) {
    return new BindBankClickListener(dialog);
  }

  @Override
  public void onClick(View v) {
    dialog.onConfirmClicked(v);
  }
}
