/*
 * Sends view clicks to DialogNewShareFragment.onCloseClick with the clicked view; the listener
 * holds only the fragment reference, set once in the private constructor.
 */
package com.app.boogoo.fragment;

import android.view.View;

final class DialogNewShareClickListener implements View.OnClickListener {
  private final DialogNewShareFragment fragment;

  private DialogNewShareClickListener(DialogNewShareFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(DialogNewShareFragment fragment) {
    return new DialogNewShareClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.onCloseClick(view);
  }
}
