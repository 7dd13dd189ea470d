package com.app.boogoo.fragment;

import android.view.View;

final class ReadyLiveStartLiveClickListener implements View.OnClickListener {
  private final ReadyLiveFragment fragment;

  private ReadyLiveStartLiveClickListener(ReadyLiveFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(ReadyLiveFragment fragment) {
    return new ReadyLiveStartLiveClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    // Calls ReadyLiveFragment.onStartLiveClick, which is separate from RegistFragment's method of the
    // same name.
    fragment.onStartLiveClick(view);
  }
}
