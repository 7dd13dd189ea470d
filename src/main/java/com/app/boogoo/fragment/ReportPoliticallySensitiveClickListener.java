/*
 * Forwards each click on the view it is attached to into DialogReportFragment.onOptionTwoClicked,
 * passing the clicked view along; the private constructor means instances come only from create.
 */
package com.app.boogoo.fragment;

import android.view.View;

final class ReportPoliticallySensitiveClickListener implements View.OnClickListener {
    private final DialogReportFragment fragment;

    private ReportPoliticallySensitiveClickListener(DialogReportFragment f) {
        this.fragment = f;
    }

    public static View.OnClickListener create(DialogReportFragment f) {
        return new ReportPoliticallySensitiveClickListener(f);
    }

    @Override
    public void onClick(View view) {
        this.fragment.onOptionTwoClicked(view);
    }
}
