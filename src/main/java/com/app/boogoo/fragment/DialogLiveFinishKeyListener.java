/*
 * Supplies one shared OnKeyListener that delegates dialog key events to the static
 * DialogLiveFinishFragment.handleBackKey.
 */
package com.app.boogoo.fragment;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class DialogLiveFinishKeyListener implements DialogInterface.OnKeyListener {
  private static final DialogLiveFinishKeyListener INSTANCE = new DialogLiveFinishKeyListener();

  private DialogLiveFinishKeyListener() {
  }

  public static DialogInterface.OnKeyListener getInstance() {
    return INSTANCE;
  }

  @Override
  public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
    // The returned boolean tells the dialog whether the key was consumed; true stops default
    // handling. With no state held, one instance serves every dialog.
    return DialogLiveFinishFragment.handleBackKey(dialogInterface, keyCode, event);
  }
}
