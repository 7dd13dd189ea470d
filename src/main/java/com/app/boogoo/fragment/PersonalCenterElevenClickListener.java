package com.app.boogoo.fragment;

import android.view.View;

final class PersonalCenterElevenClickListener implements View.OnClickListener {

    private final PersonalCenterFragment fragment;

    private PersonalCenterElevenClickListener(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(PersonalCenterFragment fragment) {
        return new PersonalCenterElevenClickListener(fragment)	;
    }

    @Override
    public void onClick(View v) {
        // Forwards the click with its view to onGoLiveClick. The listener keeps nothing besides
        // the fragment reference.
        fragment.onGoLiveClick(v);
    }
}
