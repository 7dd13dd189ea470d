/*
 * Forwards clicks to LivePlayBackDialog.onAnchorClicked with the clicked view; it carries no item
 * data.
 */
package com.app.boogoo.dialog;

import android.view.View;

final class LivePlayBackClickListener implements View.OnClickListener {
  private final LivePlayBackDialog dialog;

  private LivePlayBackClickListener(
      LivePlayBackDialog dialog) {
    this.dialog = dialog;
  }

  /**
   * Each call returns a new listener bound to the given dialog.
   */
  public static View.OnClickListener create(LivePlayBackDialog dialog) {
    return new LivePlayBackClickListener(dialog);
  }

  @Override
  public void onClick(View v) {
    dialog.onAnchorClicked(v);
  }
}
