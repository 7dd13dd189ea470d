/*
 * Forwards each click on the view it is attached to into DialogReportFragment.onOptionOneClicked
 * with the clicked view; the private constructor means instances come only from create.
 */
package com.app.boogoo.fragment;

import android.view.View;

final class ReportVulgarContentClickListener implements View.OnClickListener {
    private final DialogReportFragment fragment;

    private ReportVulgarContentClickListener(DialogReportFragment f) {
        this.fragment = f;
    }

    public static View.OnClickListener create(DialogReportFragment f) {
        return new ReportVulgarContentClickListener(f);
    }

    @Override
    public void onClick(View view) {
        this.fragment.onOptionOneClicked(view);
    }
}
