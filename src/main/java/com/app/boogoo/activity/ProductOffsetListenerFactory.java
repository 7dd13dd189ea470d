/*
 * Feeds each frame update of a ValueAnimator to PlayActivity.applyProductPanelOffset, which
 * receives the animator itself and reads the current value from it, and each create call yields a
 * new listener holding its activity.
 */
package com.app.boogoo.activity;

import android.animation.ValueAnimator;

final class ProductOffsetListenerFactory implements ValueAnimator.AnimatorUpdateListener {
    private final PlayActivity activity;

    private ProductOffsetListenerFactory(PlayActivity activity) {
        this.activity = activity;
    }

    public static ValueAnimator.AnimatorUpdateListener create(PlayActivity activity) {

        return new ProductOffsetListenerFactory(activity);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        activity.applyProductPanelOffset(animation);
    }
}
