package com.app.boogoo.fragment;

import android.view.View;

final class PersonalCenterFansClickListener implements View.OnClickListener {

    private final PersonalCenterFragment fragment;

    private PersonalCenterFansClickListener(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(PersonalCenterFragment fragment) {
        return new PersonalCenterFansClickListener(fragment)	;
    }

    @Override
    public void onClick(View v) {
        // Forwards the click with its view to onFansClick. The listener keeps nothing besides the
        // fragment reference.
        fragment.onFansClick(v);
    }
}
