package com.app.boogoo.fragment;

import android.view.View;

final class PersonalCenterSevenClickListener implements View.OnClickListener {

    private final PersonalCenterFragment fragment;

    private PersonalCenterSevenClickListener(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(PersonalCenterFragment fragment) {
        return new PersonalCenterSevenClickListener(fragment)	;
    }

    @Override
    public void onClick(View v) {
        // Forwards the click with its view to onFansClick. The listener keeps nothing besides the
        // fragment reference.
        fragment.onFansClick(v);
    }
}
