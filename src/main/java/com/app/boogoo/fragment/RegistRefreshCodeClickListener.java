package com.app.boogoo.fragment;

import android.view.View;

final class RegistRefreshCodeClickListener implements View.OnClickListener {
  private final RegistFragment fragment;

  private RegistRefreshCodeClickListener(RegistFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(RegistFragment fragment) {
    return new RegistRefreshCodeClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    // Calls RegistFragment.onRefreshCodeClick, which is separate from ReadyLiveFragment's method of the
    // same name.
    fragment.onRefreshCodeClick(view);
  }
}
