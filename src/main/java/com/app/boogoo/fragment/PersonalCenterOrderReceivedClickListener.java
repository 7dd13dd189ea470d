/*
 * Sends a click, together with the clicked view, to PersonalCenterFragment.onOrderReceivedClick.
 * The listener keeps only the fragment reference and adds no behaviour or state of its own.
 */
package com.app.boogoo.fragment;

import android.view.View;

final class PersonalCenterOrderReceivedClickListener implements View.OnClickListener {

    private final PersonalCenterFragment fragment;

    private PersonalCenterOrderReceivedClickListener(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(PersonalCenterFragment fragment) {
        return new PersonalCenterOrderReceivedClickListener(fragment)	;
    }

    @Override
    public void onClick(View v) {
        fragment.onOrderReceivedClick(v);
    }
}
