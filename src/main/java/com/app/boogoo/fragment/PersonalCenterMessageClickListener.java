/*
 * Passes a click with its view to PersonalCenterFragment.onMessageClick. The listener holds only
 * the fragment, so the fragment alone decides what the click does.
 */
package com.app.boogoo.fragment;

import android.view.View;

final class PersonalCenterMessageClickListener implements View.OnClickListener {

    private final PersonalCenterFragment fragment;

    private PersonalCenterMessageClickListener(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(PersonalCenterFragment fragment) {
        return new PersonalCenterMessageClickListener(fragment)	;
    }

    @Override
    public void onClick(View v) {
        fragment.onMessageClick(v);
    }
}
