package com.app.boogoo.dialog;

import android.view.View;

/**
 * Sends a click to BindBankSuccessDialog's second-button handler and passes the clicked view
 * along.
 */
final class BindBankSuccessSecondClickListener implements View.OnClickListener {
  private final BindBankSuccessDialog dialog;

  private BindBankSuccessSecondClickListener(
      BindBankSuccessDialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(BindBankSuccessDialog dialog) {
    return new BindBankSuccessSecondClickListener(dialog);
  }

  @Override
  public void onClick(View v) {
    dialog.onCancelClicked(v);
  }
}
