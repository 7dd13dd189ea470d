/*
 * Forwards view clicks to DialogPersonalInfoNewFragment.onAnchorPageClick, passing the clicked
 * view. Instances come only from create, which binds a new one to the given fragment.
 */
package com.app.boogoo.fragment;

import android.view.View;

final class DialogPersonalInfoAnchorPageClickListener implements View.OnClickListener {
  private final DialogPersonalInfoNewFragment fragment;

  private DialogPersonalInfoAnchorPageClickListener(DialogPersonalInfoNewFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(DialogPersonalInfoNewFragment fragment) {
    return new DialogPersonalInfoAnchorPageClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.onAnchorPageClick(view);
  }
}
