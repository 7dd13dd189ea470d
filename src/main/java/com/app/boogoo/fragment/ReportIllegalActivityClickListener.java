/*
 * Forwards each click on the view it is attached to into DialogReportFragment.onOptionFourClicked,
 * passing the clicked view along; the private constructor means instances come only from create.
 */
package com.app.boogoo.fragment;

import android.view.View;

final class ReportIllegalActivityClickListener implements View.OnClickListener {
    private final DialogReportFragment fragment;

    private ReportIllegalActivityClickListener(DialogReportFragment f) {
        this.fragment = f;
    }

    public static View.OnClickListener create(DialogReportFragment f) {
        return new ReportIllegalActivityClickListener(f);
    }

    @Override
    public void onClick(View view) {
        this.fragment.onOptionFourClicked(view);
    }
}
