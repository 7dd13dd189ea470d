package com.app.boogoo.fragment;

import android.view.View;

final class PersonalCenterFeedbackClickListener implements View.OnClickListener {

    private final PersonalCenterFragment fragment;

    private PersonalCenterFeedbackClickListener(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(PersonalCenterFragment fragment) {
        return new PersonalCenterFeedbackClickListener(fragment)	;
    }

    @Override
    public void onClick(View v) {
        // Forwards the click with its view to onFeedbackClick. The listener keeps nothing besides
        // the fragment reference.
        fragment.onFeedbackClick(v);
    }
}
