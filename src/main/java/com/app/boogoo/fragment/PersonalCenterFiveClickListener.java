package com.app.boogoo.fragment;

import android.view.View;

final class PersonalCenterFiveClickListener implements View.OnClickListener {

    private final PersonalCenterFragment fragment;

    private PersonalCenterFiveClickListener(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(PersonalCenterFragment fragment) {
        return new PersonalCenterFiveClickListener(fragment)	;
    }

    @Override
    public void onClick(View v) {
        // Forwards the click with its view to onIncomeDetailClick. The listener keeps nothing
        // besides the fragment reference.
        fragment.onIncomeDetailClick(v);
    }
}
