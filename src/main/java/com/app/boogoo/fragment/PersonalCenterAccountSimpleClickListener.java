package com.app.boogoo.fragment;

import android.view.View;

final class PersonalCenterAccountSimpleClickListener implements View.OnClickListener {

    private final PersonalCenterFragment fragment;

    private PersonalCenterAccountSimpleClickListener(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(PersonalCenterFragment fragment) {
        return new PersonalCenterAccountSimpleClickListener(fragment)	;
    }

    @Override
    public void onClick(View v) {
        // Forwards the click with its view to onAccountSimpleClick. The listener keeps nothing besides the
        // fragment reference.
        fragment.onAccountSimpleClick(v);
    }
}
