/*
 * Delivers clicks to DeleteCollectionProductDialog.onConfirmClicked and passes along the view that
 * was clicked.
 */
package com.app.boogoo.dialog;

import android.view.View;

final class DeleteCollectionProductClickListener implements View.OnClickListener {
  private final DeleteCollectionProductDialog dialog;

  private DeleteCollectionProductClickListener(
      DeleteCollectionProductDialog dialog) {
    this.dialog = dialog;
  }

  /**
   * The factory replaces the private constructor and returns a new listener for each call.
   */
  public static View.OnClickListener create(DeleteCollectionProductDialog dialog) {
    return new DeleteCollectionProductClickListener(dialog);
  }

  @Override
  public void onClick(View v) {
    dialog.onConfirmClicked(v);
  }
}
