package com.app.boogoo.fragment;

import android.view.View;

final class PersonalCenterFourteenClickListener implements View.OnClickListener {

    private final PersonalCenterFragment fragment;

    private PersonalCenterFourteenClickListener(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(PersonalCenterFragment fragment) {
        return new PersonalCenterFourteenClickListener(fragment)	;
    }

    @Override
    public void onClick(View v) {
        // Forwards the click with its view to onWebViewClick. The listener keeps nothing besides
        // the fragment reference.
        fragment.onWebViewClick(v);
    }
}
