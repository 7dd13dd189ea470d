/*
 * Sends a click, together with the clicked view, to PersonalCenterFragment.onSettingClick. The
 * listener keeps only the fragment, so the fragment alone decides the outcome.
 */
package com.app.boogoo.fragment;

import android.view.View;

final class PersonalCenterSettingClickListener implements View.OnClickListener {

    private final PersonalCenterFragment fragment;

    private PersonalCenterSettingClickListener(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(PersonalCenterFragment fragment) {
        return new PersonalCenterSettingClickListener(fragment)	;
    }

    @Override
    public void onClick(View v) {
        fragment.onSettingClick(v);
    }
}
