/*
 * Adapts view clicks into calls to CertificationExamineDialog.onConfirmClicked, passing the
 * clicked view.
 */
package com.app.boogoo.dialog;

import android.view.View;

final class CertificationExamineClickListener implements View.OnClickListener {
  private final CertificationExamineDialog dialog;

  private CertificationExamineClickListener(
      CertificationExamineDialog dialog) {
    this.dialog = dialog;
  }

  /**
   * Each call makes a fresh listener bound to the given dialog; this is the only way to create
   * one.
   */
  public static View.OnClickListener create(CertificationExamineDialog dialog) {
    return new CertificationExamineClickListener(dialog);
  }

  @Override
  public void onClick(View v) {
    dialog.onConfirmClicked(v);
  }
}
