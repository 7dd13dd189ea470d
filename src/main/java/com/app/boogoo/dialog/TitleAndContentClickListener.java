/*
 * Sends each click to TitleAndContentDialog.onPositiveClicked and passes the clicked view.
 */
package com.app.boogoo.dialog;

import android.view.View;

final class TitleAndContentClickListener implements View.OnClickListener {
  private final TitleAndContentDialog dialog;

  private TitleAndContentClickListener(
      TitleAndContentDialog dialog) {
    this.dialog = dialog;
  }

  /**
   * This is the only entry point, because the constructor is private.
   */
  public static View.OnClickListener create(TitleAndContentDialog dialog) {
    return new TitleAndContentClickListener(dialog);
  }

  @Override
  public void onClick(View v) {
    dialog.onPositiveClicked(v);
  }
}
