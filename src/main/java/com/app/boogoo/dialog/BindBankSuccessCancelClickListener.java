/*
 * Relays clicks to BindBankSuccessDialog.onCancelClicked with the clicked view; it holds no other
 * state.
 */
package com.app.boogoo.dialog;

import android.view.View;

final class BindBankSuccessCancelClickListener implements View.OnClickListener {
  private final BindBankSuccessDialog dialog;

  private BindBankSuccessCancelClickListener(
      BindBankSuccessDialog dialog) {
    this.dialog = dialog;
  }

  /**
   * This static factory replaces the private constructor and makes one new listener per call.
   */
  public static View.OnClickListener create(BindBankSuccessDialog dialog) {
    return new BindBankSuccessCancelClickListener(dialog);
  }

  @Override
  public void onClick(View v) {
    dialog.onCancelClicked(v);
  }
}
