/*
 * Passes a click with its view to PersonalCenterFragment.onIncomeClick. The listener holds only
 * the fragment, so the fragment alone decides what the click does.
 */
package com.app.boogoo.fragment;

import android.view.View;

final class PersonalCenterIncomeClickListener implements View.OnClickListener {

    private final PersonalCenterFragment fragment;

    private PersonalCenterIncomeClickListener(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(PersonalCenterFragment fragment) {
        return new PersonalCenterIncomeClickListener(fragment)	;
    }

    @Override
    public void onClick(View v) {
        fragment.onIncomeClick(v);
    }
}
