package com.app.boogoo.fragment;

import android.view.View;

final class PersonalCenterCertificationExamineClickListener implements View.OnClickListener {

    private final PersonalCenterFragment fragment;

    private PersonalCenterCertificationExamineClickListener(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(PersonalCenterFragment fragment) {
        return new PersonalCenterCertificationExamineClickListener(fragment)	;
    }

    @Override
    public void onClick(View v) {
        // Forwards the click with its view to onCertificationExamineClick. The listener keeps nothing besides
        // the fragment reference.
        fragment.onCertificationExamineClick(v);
    }
}
