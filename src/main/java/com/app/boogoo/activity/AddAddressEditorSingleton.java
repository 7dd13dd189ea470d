/*
 * One shared, stateless editor-action listener that delegates to AddAddressActivity.isEnterKey and
 * returns its result, which tells the TextView whether the editor action was consumed.
 */
package com.app.boogoo.activity;

import android.view.KeyEvent;
import android.widget.TextView;

final class AddAddressEditorSingleton implements TextView.OnEditorActionListener {
  private static final AddAddressEditorSingleton INSTANCE = new AddAddressEditorSingleton();

  private AddAddressEditorSingleton() {
  }

  public static TextView.OnEditorActionListener getInstance() {
    return INSTANCE;
  }

  @Override
  public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    return AddAddressActivity.isEnterKey(view,actionId,event);
  }
}
