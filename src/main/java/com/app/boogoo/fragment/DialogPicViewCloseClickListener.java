package com.app.boogoo.fragment;

import android.view.View;

final class DialogPicViewCloseClickListener implements View.OnClickListener {
  private final DialogPicViewFragment fragment;

  private DialogPicViewCloseClickListener(DialogPicViewFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(DialogPicViewFragment fragment) {
    return new DialogPicViewCloseClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    // Calls DialogPicViewFragment.onCloseClicked, not the personal info dialog's method of
    // the same name.
    fragment.onCloseClicked(view);
  }
}
