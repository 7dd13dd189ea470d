package com.app.boogoo.fragment;

import android.view.View;

final class ReadyLiveCloseClickListener implements View.OnClickListener {
  private final ReadyLiveFragment fragment;

  private ReadyLiveCloseClickListener(ReadyLiveFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(ReadyLiveFragment fragment) {
    return new ReadyLiveCloseClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    // Forwards clicks to onCloseClick; the listener itself keeps no state between clicks.
    fragment.onCloseClick(view);
  }
}
