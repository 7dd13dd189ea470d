/*
 * Passes a click with its view to PersonalCenterFragment.onWalletClick. The listener holds only
 * the fragment reference and adds no behaviour or state of its own.
 */
package com.app.boogoo.fragment;

import android.view.View;

final class PersonalCenterWalletClickListener implements View.OnClickListener {

    private final PersonalCenterFragment fragment;

    private PersonalCenterWalletClickListener(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(PersonalCenterFragment fragment) {
        return new PersonalCenterWalletClickListener(fragment)	;
    }

    @Override
    public void onClick(View v) {
        fragment.onWalletClick(v);
    }
}
