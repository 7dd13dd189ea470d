/*
 * Forwards AdapterView item clicks to DialogGiftFragment.onGridItemClick.
 */
package com.app.boogoo.fragment;

import android.view.View;
import android.widget.AdapterView;

final class DialogGiftItemClickListener implements android.widget.AdapterView.OnItemClickListener {
  private final DialogGiftFragment fragment;

  private DialogGiftItemClickListener(DialogGiftFragment fragment) {
    this.fragment = fragment;
  }

  public static android.widget.AdapterView.OnItemClickListener create(DialogGiftFragment fragment) {
    return new DialogGiftItemClickListener(fragment);
  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    // All four arguments pass through unchanged: i is the clicked position in the adapter and l
    // its row id, as AdapterView defines them.
    fragment.onGridItemClick(adapterView, view, i, l);
  }
}
