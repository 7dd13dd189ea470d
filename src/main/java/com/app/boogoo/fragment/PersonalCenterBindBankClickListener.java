package com.app.boogoo.fragment;

import android.view.View;

final class PersonalCenterBindBankClickListener implements View.OnClickListener {

    private final PersonalCenterFragment fragment;

    private PersonalCenterBindBankClickListener(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(PersonalCenterFragment fragment) {
        return new PersonalCenterBindBankClickListener(fragment)	;
    }

    @Override
    public void onClick(View v) {
        // Forwards the click with its view to onBindBankClick. The listener keeps nothing besides
        // the fragment reference.
        fragment.onBindBankClick(v);
    }
}
