/*
 * Sends each click to TitleAndContentDialog.onNegativeClicked and passes the clicked view along.
 */
package com.app.boogoo.dialog;

import android.view.View;

final class TitleAndContentNegativeClickListener implements View.OnClickListener {
  private final TitleAndContentDialog dialog;

  private TitleAndContentNegativeClickListener(
      TitleAndContentDialog dialog) {
    this.dialog = dialog;
  }

  /**
   * This is the only entry point, because the constructor is private; it returns a new listener
   * per call.
   */
  public static View.OnClickListener create(TitleAndContentDialog dialog) {
    return new TitleAndContentNegativeClickListener(dialog);
  }

  @Override
  public void onClick(View v) {
    dialog.onNegativeClicked(v);
  }
}
