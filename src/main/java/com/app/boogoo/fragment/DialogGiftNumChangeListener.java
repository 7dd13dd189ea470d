package com.app.boogoo.fragment;

import com.app.boogoo.dialog.SelectGiftNumDialog;

final class DialogGiftNumChangeListener implements SelectGiftNumDialog.OnGiftNumSelectedListener {
  private final DialogGiftFragment fragment;

  private DialogGiftNumChangeListener(DialogGiftFragment fragment) {
    this.fragment = fragment;
  }

  public static SelectGiftNumDialog.OnGiftNumSelectedListener create(DialogGiftFragment fragment) {
    return new DialogGiftNumChangeListener(fragment);
  }

  @Override
  public void onNumSelected(int num) {
    // Receives the count chosen in SelectGiftNumDialog and passes it to updateGiftNum with no
    // range check here.
    fragment.updateGiftNum(num);
  }
}
