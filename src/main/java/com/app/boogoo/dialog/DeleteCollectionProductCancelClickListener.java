/*
 * Delivers clicks to DeleteCollectionProductDialog.onCancelClicked with the clicked view, so the
 * dialog can tell which view fired.
 */
package com.app.boogoo.dialog;

import android.view.View;

final class DeleteCollectionProductCancelClickListener implements View.OnClickListener {
  private final DeleteCollectionProductDialog dialog;

  private DeleteCollectionProductCancelClickListener(
      DeleteCollectionProductDialog dialog) {
    this.dialog = dialog;
  }

  /**
   * The factory replaces the private constructor and returns a new listener for each call.
   */
  public static View.OnClickListener create(DeleteCollectionProductDialog dialog) {
    return new DeleteCollectionProductCancelClickListener(dialog);
  }

  @Override
  public void onClick(View v) {
    dialog.onCancelClicked(v);
  }
}
