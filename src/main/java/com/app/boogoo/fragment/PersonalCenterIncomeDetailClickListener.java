/*
 * Sends a click, together with the clicked view, to PersonalCenterFragment.onIncomeDetailClick.
 * The listener keeps only the fragment reference and adds no behaviour of its own.
 */
package com.app.boogoo.fragment;

import android.view.View;

final class PersonalCenterIncomeDetailClickListener implements View.OnClickListener {

    private final PersonalCenterFragment fragment;

    private PersonalCenterIncomeDetailClickListener(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(PersonalCenterFragment fragment) {
        return new PersonalCenterIncomeDetailClickListener(fragment)	;
    }

    @Override
    public void onClick(View v) {
        fragment.onIncomeDetailClick(v);
    }
}
