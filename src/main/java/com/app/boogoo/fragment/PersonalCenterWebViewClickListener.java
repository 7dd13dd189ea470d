package com.app.boogoo.fragment;

import android.view.View;

final class PersonalCenterWebViewClickListener implements View.OnClickListener {

    private final PersonalCenterFragment fragment;

    private PersonalCenterWebViewClickListener(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(PersonalCenterFragment fragment) {
        return new PersonalCenterWebViewClickListener(fragment)	;
    }

    @Override
    public void onClick(View v) {
        // Forwards the click with its view to onWebViewClick. The listener keeps nothing besides
        // the fragment reference.
        fragment.onWebViewClick(v);
    }
}
