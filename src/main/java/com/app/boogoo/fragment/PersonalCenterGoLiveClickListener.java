package com.app.boogoo.fragment;

import android.view.View;

final class PersonalCenterGoLiveClickListener implements View.OnClickListener {

    private final PersonalCenterFragment fragment;

    private PersonalCenterGoLiveClickListener(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(PersonalCenterFragment fragment) {
        return new PersonalCenterGoLiveClickListener(fragment)	;
    }

    @Override
    public void onClick(View v) {
        // Forwards the click with its view to onGoLiveClick. The listener keeps nothing besides
        // the fragment reference.
        fragment.onGoLiveClick(v);
    }
}
