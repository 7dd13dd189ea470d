package com.app.boogoo.fragment;

import android.view.View;

final class PersonalCenterAccountClickListener implements View.OnClickListener {

    private final PersonalCenterFragment fragment;

    private PersonalCenterAccountClickListener(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(PersonalCenterFragment fragment) {
        return new PersonalCenterAccountClickListener(fragment)	;
    }

    @Override
    public void onClick(View v) {
        // Forwards the click with its view to onAccountClick. The listener keeps nothing besides the
        // fragment reference.
        fragment.onAccountClick(v);
    }
}
