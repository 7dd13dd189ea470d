/*
 * Forwards view clicks to DialogPicViewFragment.onReportClicked with the clicked view; the private
 * constructor means instances come only from create, one per call.
 */
package com.app.boogoo.fragment;

import android.view.View;

final class DialogPicViewReportClickListener implements View.OnClickListener {
  private final DialogPicViewFragment fragment;

  private DialogPicViewReportClickListener(DialogPicViewFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(DialogPicViewFragment fragment) {
    return new DialogPicViewReportClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.onReportClicked(view);
  }
}
