/*
 * Shared single instance, used as the picker's custom layout hook. It passes the layout view to
 * the static ApplyPerfectPersonalActivity.ignoreClick and holds no activity, so one instance can
 * serve every picker.
 */
package com.app.boogoo.activity;

import android.view.View;

final class ApplyPerfectPersonalStaticClickListener implements com.bigkoo.pickerview.listener.CustomListener {
  private static final ApplyPerfectPersonalStaticClickListener INSTANCE = new ApplyPerfectPersonalStaticClickListener();

  private ApplyPerfectPersonalStaticClickListener() {
  }

  public static com.bigkoo.pickerview.listener.CustomListener getInstance() {
    return INSTANCE;
  }

  @Override
  public void customLayout(View view) {
    ApplyPerfectPersonalActivity.ignoreClick(view);
  }
}
