/*
 * Shared single instance, used as the picker's custom layout hook. It passes the layout view to
 * the static ApplyPerfectPersonalActivity.ignoreViewClick and holds no activity, so one instance
 * serves every picker.
 */
package com.app.boogoo.activity;

import android.view.View;

final class ApplyPerfectPersonalStaticViewListener implements com.bigkoo.pickerview.listener.CustomListener {
  private static final ApplyPerfectPersonalStaticViewListener INSTANCE = new ApplyPerfectPersonalStaticViewListener();

  private ApplyPerfectPersonalStaticViewListener() {
  }

  public static com.bigkoo.pickerview.listener.CustomListener getInstance() {
    return INSTANCE;
  }

  @Override
  public void customLayout(View view) {
    ApplyPerfectPersonalActivity.ignoreViewClick(view);
  }
}
