package com.app.boogoo.dialog;

import android.view.View;

/**
 * Sends a click to DeleteCollectionProductDialog's second-button handler and passes the clicked
 * view along unchanged.
 */
final class DeleteCollectionProductSecondClickListener implements View.OnClickListener {
  private final DeleteCollectionProductDialog dialog;

  private DeleteCollectionProductSecondClickListener(
      DeleteCollectionProductDialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(DeleteCollectionProductDialog dialog) {
    return new DeleteCollectionProductSecondClickListener(dialog);
  }

  @Override
  public void onClick(View v) {
    dialog.onCancelClicked(v);
  }
}
