package com.app.boogoo.fragment;

import android.view.View;

final class PersonalCenterAccountAnchorClickListener implements View.OnClickListener {

    private final PersonalCenterFragment fragment;

    private PersonalCenterAccountAnchorClickListener(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(PersonalCenterFragment fragment) {
        return new PersonalCenterAccountAnchorClickListener(fragment)	;
    }

    @Override
    public void onClick(View v) {
        // Forwards the click with its view to onAccountAnchorClick. The listener keeps nothing besides the
        // fragment reference.
        fragment.onAccountAnchorClick(v);
    }
}
