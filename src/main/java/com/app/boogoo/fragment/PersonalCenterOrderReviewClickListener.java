/*
 * Passes a click with its view to PersonalCenterFragment.onOrderReviewClick. The listener holds
 * only the fragment reference, so all handling of the click lives in the fragment.
 */
package com.app.boogoo.fragment;

import android.view.View;

final class PersonalCenterOrderReviewClickListener implements View.OnClickListener {

    private final PersonalCenterFragment fragment;

    private PersonalCenterOrderReviewClickListener(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(PersonalCenterFragment fragment) {
        return new PersonalCenterOrderReviewClickListener(fragment)	;
    }

    @Override
    public void onClick(View v) {
        fragment.onOrderReviewClick(v);
    }
}
