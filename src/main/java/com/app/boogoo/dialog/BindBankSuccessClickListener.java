/*
 * Relays clicks to BindBankSuccessDialog.onConfirmClicked with the clicked view; the dialog sits
 * in a final field set at creation.
 */
package com.app.boogoo.dialog;

import android.view.View;

final class BindBankSuccessClickListener implements View.OnClickListener {
  private final BindBankSuccessDialog dialog;

  private BindBankSuccessClickListener(
      BindBankSuccessDialog dialog) {
    this.dialog = dialog;
  }

  /**
   * Each call returns a fresh listener bound to the given dialog.
   */
  public static View.OnClickListener create(BindBankSuccessDialog dialog) {
    return new BindBankSuccessClickListener(dialog);
  }

  @Override
  public void onClick(View v) {
    dialog.onConfirmClicked(v);
  }
}
