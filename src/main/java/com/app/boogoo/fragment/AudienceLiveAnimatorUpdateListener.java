/*
 * Relays each frame of a ValueAnimator to AudienceLiveFragment.updateShopCarMargin, passing the
 * animator itself so the fragment can read the current animated value.
 */
package com.app.boogoo.fragment;

import android.animation.ValueAnimator;

final class AudienceLiveAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  private final AudienceLiveFragment fragment;

  private AudienceLiveAnimatorUpdateListener(AudienceLiveFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Returns a new listener on each call, typed as the interface so callers never depend on this
   * class.
   */
  public static ValueAnimator.AnimatorUpdateListener create(AudienceLiveFragment fragment) {
    return new AudienceLiveAnimatorUpdateListener(fragment);
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    fragment.updateShopCarMargin(animation);
  }
}
