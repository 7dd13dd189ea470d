package com.app.boogoo.activity;

import android.view.View;

/**
 * One shared instance. It holds no state and calls a static method, so it keeps no activity
 * reachable.
 */
final class ApplyPerfectPersonalStaticClickListener implements com.bigkoo.pickerview.b.a_2 {
  private static final ApplyPerfectPersonalStaticClickListener INSTANCE = new ApplyPerfectPersonalStaticClickListener();

  private ApplyPerfectPersonalStaticClickListener() {
  }

  public static com.bigkoo.pickerview.b.a_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public void a(View view) {
    ApplyPerfectPersonalActivity.ignoreClick(view);
  }
}
