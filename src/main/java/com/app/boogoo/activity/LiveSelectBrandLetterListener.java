/*
 * Relays the SideBar's letter-change callback to LiveSelectBrandActivity.onLetterTouchChanged,
 * passing the letter string unchanged; the listener does no lookup or filtering of its own.
 */
package com.app.boogoo.activity;

final class LiveSelectBrandLetterListener implements com.app.boogoo.widget.SideBar.OnLetterChangedListener {
  private final LiveSelectBrandActivity activity;

  private LiveSelectBrandLetterListener(LiveSelectBrandActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLetterChanged(java.lang.String letter) {
    activity.onLetterTouchChanged(letter);
  }

  /**
   * Factory used because the constructor is private.
   */
  public static com.app.boogoo.widget.SideBar.OnLetterChangedListener create(
      LiveSelectBrandActivity activity) {
    return new LiveSelectBrandLetterListener(activity);
  }
}
