package com.app.boogoo.fragment;

import android.view.View;

final class DialogPicViewFirstClickListener implements View.OnClickListener {
  private final DialogPicViewFragment fragment;

  private DialogPicViewFirstClickListener(DialogPicViewFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(DialogPicViewFragment fragment) {
    return new DialogPicViewFirstClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    // Forwards clicks to onReportClicked on the picture view dialog fragment, along with the
    // clicked view.
    fragment.onReportClicked(view);
  }
}
