/*
 * Routes view clicks to DialogGiftFragment.confirmGiftNum, passing the clicked view; create
 * returns a new listener per call, each bound to one fragment.
 */
package com.app.boogoo.fragment;

import android.view.View;

final class DialogGiftClickListener implements View.OnClickListener {
  private final DialogGiftFragment fragment;

  private DialogGiftClickListener(DialogGiftFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(DialogGiftFragment fragment) {
    return new DialogGiftClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.confirmGiftNum(view);
  }
}
