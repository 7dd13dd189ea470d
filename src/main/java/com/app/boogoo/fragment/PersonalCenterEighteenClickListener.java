package com.app.boogoo.fragment;

import android.view.View;

final class PersonalCenterEighteenClickListener implements View.OnClickListener {

    private final PersonalCenterFragment fragment;

    private PersonalCenterEighteenClickListener(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(PersonalCenterFragment fragment) {
        return new PersonalCenterEighteenClickListener(fragment)	;
    }

    @Override
    public void onClick(View v) {
        // Forwards the click with its view to onCertificationClick. The listener keeps nothing besides
        // the fragment reference.
        fragment.onCertificationClick(v);
    }
}
