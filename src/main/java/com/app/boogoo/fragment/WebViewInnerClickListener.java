package com.app.boogoo.fragment;

import android.view.View;

final class WebViewInnerClickListener implements View.OnClickListener {
  private final WebViewFragment$2 owner;

  private WebViewInnerClickListener(WebViewFragment$2 owner) {
    this.owner = owner;
  }

  public static View.OnClickListener create(WebViewFragment$2 owner) {
    return new WebViewInnerClickListener(owner);
  }

  @Override
  public void onClick(View view) {
    // Bound to a WebViewFragment$2 instance rather than the fragment; clicks go to its
    // onRetryClick.
    owner.onRetryClick(view);
  }
}
