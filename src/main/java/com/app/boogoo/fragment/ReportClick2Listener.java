package com.app.boogoo.fragment;

import android.view.View;

/**
 * Routes clicks on the second report option to the fragment; instances come only from create.
 */
final class ReportClick2Listener implements View.OnClickListener {
    private final DialogReportFragment fragment;

    private ReportClick2Listener(DialogReportFragment f) {
        this.fragment = f;
    }

    public static View.OnClickListener create(DialogReportFragment f) {
        return new ReportClick2Listener(f);
    }

    @Override
    public void onClick(View view) {
        this.fragment.onOptionTwoClicked(view);
    }
}
