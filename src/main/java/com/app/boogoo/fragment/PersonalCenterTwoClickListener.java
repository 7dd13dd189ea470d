package com.app.boogoo.fragment;

import android.view.View;

final class PersonalCenterTwoClickListener implements View.OnClickListener {

    private final PersonalCenterFragment fragment;

    private PersonalCenterTwoClickListener(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(PersonalCenterFragment fragment) {
        return new PersonalCenterTwoClickListener(fragment)	;
    }

    @Override
    public void onClick(View v) {
        // Forwards the click with its view to onOrderReceivedClick. The listener keeps nothing
        // besides the fragment reference.
        fragment.onOrderReceivedClick(v);
    }
}
