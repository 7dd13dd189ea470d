package com.app.boogoo.fragment;

import android.view.View;

final class PersonalCenterTenClickListener implements View.OnClickListener {

    private final PersonalCenterFragment fragment;

    private PersonalCenterTenClickListener(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(PersonalCenterFragment fragment) {
        return new PersonalCenterTenClickListener(fragment)	;
    }

    @Override
    public void onClick(View v) {
        // Forwards the click with its view to onAccountSimpleClick. The listener keeps nothing besides the
        // fragment reference.
        fragment.onAccountSimpleClick(v);
    }
}
