package com.app.boogoo.fragment;

import android.view.View;

final class PersonalCenterEightClickListener implements View.OnClickListener {

    private final PersonalCenterFragment fragment;

    private PersonalCenterEightClickListener(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(PersonalCenterFragment fragment) {
        return new PersonalCenterEightClickListener(fragment)	;
    }

    @Override
    public void onClick(View v) {
        // Forwards the click with its view to onAccountClick. The listener keeps nothing besides the
        // fragment reference.
        fragment.onAccountClick(v);
    }
}
