/*
 * Builds click listeners that each carry one fixed item index, so one
 * AnchorShopFragment.onTabClick handler can tell which item was clicked. The constructor is
 * private, so listeners come only from create.
 */
package com.app.boogoo.fragment;

import android.view.View;

/**
 * Passes its fixed item index and the clicked view to AnchorShopFragment.onTabClick.
 */
final class AnchorShopClickListener implements View.OnClickListener {
  private final AnchorShopFragment fragment;

  private final int index;

  private AnchorShopClickListener(AnchorShopFragment fragment, int index) {
    this.fragment = fragment;
    this.index = index;
  }

  public static View.OnClickListener create(AnchorShopFragment fragment, int index) {
    return new AnchorShopClickListener(fragment, index);
  }

  @Override
  public void onClick(View view) {
    fragment.onTabClick(index, view);
  }
}
