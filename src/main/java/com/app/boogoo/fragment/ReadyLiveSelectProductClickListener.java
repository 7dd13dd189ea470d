package com.app.boogoo.fragment;

import android.view.View;

final class ReadyLiveSelectProductClickListener implements View.OnClickListener {
  private final ReadyLiveFragment fragment;

  private ReadyLiveSelectProductClickListener(ReadyLiveFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(ReadyLiveFragment fragment) {
    return new ReadyLiveSelectProductClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    // Forwards clicks to onSelectProductClick; every tap reaches the fragment, since nothing is debounced
    // here.
    fragment.onSelectProductClick(view);
  }
}
