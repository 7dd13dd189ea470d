package com.app.boogoo.activity;

import android.view.View;

/**
 * One shared instance. It holds no state and calls a static method, so it keeps no activity
 * reachable.
 */
final class ApplyPerfectPersonalStaticViewListener implements com.bigkoo.pickerview.b.a_2 {
  private static final ApplyPerfectPersonalStaticViewListener INSTANCE = new ApplyPerfectPersonalStaticViewListener();

  private ApplyPerfectPersonalStaticViewListener() {
  }

  public static com.bigkoo.pickerview.b.a_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public void a(View view) {
    ApplyPerfectPersonalActivity.ignoreViewClick(view);
  }
}
