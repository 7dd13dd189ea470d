package com.app.boogoo.fragment;

import android.view.View;

final class PersonalCenterNineClickListener implements View.OnClickListener {

    private final PersonalCenterFragment fragment;

    private PersonalCenterNineClickListener(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(PersonalCenterFragment fragment) {
        return new PersonalCenterNineClickListener(fragment)	;
    }

    @Override
    public void onClick(View v) {
        // Forwards the click with its view to onAccountAnchorClick. The listener keeps nothing besides the
        // fragment reference.
        fragment.onAccountAnchorClick(v);
    }
}
