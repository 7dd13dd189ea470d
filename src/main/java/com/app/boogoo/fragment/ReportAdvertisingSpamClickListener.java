/*
 * Forwards each click on the view it is attached to into
 * DialogReportFragment.onOptionThreeClicked, passing the clicked view along; the private
 * constructor means instances come only from create.
 */
package com.app.boogoo.fragment;

import android.view.View;

final class ReportAdvertisingSpamClickListener implements View.OnClickListener {
    private final DialogReportFragment fragment;

    private ReportAdvertisingSpamClickListener(DialogReportFragment f) {
        this.fragment = f;
    }

    public static View.OnClickListener create(DialogReportFragment f) {
        return new ReportAdvertisingSpamClickListener(f);
    }

    @Override
    public void onClick(View view) {
        this.fragment.onOptionThreeClicked(view);
    }
}
