/*
 * Hides the audience live screen's product list once the product list reports it was dismissed, by
 * calling hideProductList on the AudienceLiveFragment captured at creation.
 */
package com.app.boogoo.fragment;

final class AudienceLiveProductListener implements LiveProductFragment.DismissListener {

    private final AudienceLiveFragment fragment;

    private AudienceLiveProductListener(AudienceLiveFragment fragment) {
        this.fragment = fragment;
    }

    public static LiveProductFragment.DismissListener create(AudienceLiveFragment fragment) {
        return new AudienceLiveProductListener(fragment)	;
    }

    @Override
    public void onDismissed() {
        fragment.hideProductList();
    }
}
