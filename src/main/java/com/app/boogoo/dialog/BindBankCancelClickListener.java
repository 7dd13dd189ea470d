/*
 * Forwards a click on the view it is attached to into BindBankDialog.onCancelClicked, passing that
 * view.
 */
package com.app.boogoo.dialog;

import android.view.View;

final class BindBankCancelClickListener implements View.OnClickListener {
  private final BindBankDialog dialog;

  private BindBankCancelClickListener(
      BindBankDialog dialog) {
    this.dialog = dialog;
  }

  /**
   * Returns the new listener typed as a plain OnClickListener.
   */
  public static View.OnClickListener create(BindBankDialog dialog) {
    return new BindBankCancelClickListener(dialog);
  }

  @Override
  public void onClick(View v) {
    dialog.onCancelClicked(v);
  }
}
