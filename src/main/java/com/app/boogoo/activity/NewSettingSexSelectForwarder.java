package com.app.boogoo.activity;

import com.app.boogoo.fragment.DialogSelectSexFragment;

/**
 * Passes the chosen index and its label together to the activity's updateSex, which saves the
 * sex.
 */
final class NewSettingSexSelectForwarder implements DialogSelectSexFragment.OnSexSelectedListener {
  private final NewSettingActivity activity;

  private NewSettingSexSelectForwarder(NewSettingActivity activity) {
    this.activity = activity;
  }

  public static DialogSelectSexFragment.OnSexSelectedListener create(NewSettingActivity activity) {
    return new NewSettingSexSelectForwarder(activity);
  }

  @Override
  public void onSexSelected(int index, String label) {
    activity.updateSex(index,label);
  }
}
