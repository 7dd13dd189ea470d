package com.app.boogoo.fragment;

import android.view.View;

final class PersonalCenterHelpClickListener implements View.OnClickListener {

    private final PersonalCenterFragment fragment;

    private PersonalCenterHelpClickListener(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(PersonalCenterFragment fragment) {
        return new PersonalCenterHelpClickListener(fragment)	;
    }

    @Override
    public void onClick(View v) {
        // Forwards the click with its view to onHelpClick. The listener keeps nothing besides
        // the fragment reference.
        fragment.onHelpClick(v);
    }
}
