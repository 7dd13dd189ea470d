package com.app.boogoo.fragment;

import android.view.View;

/**
 * Routes clicks on the fourth report option to the fragment; instances come only from create.
 */
final class ReportClick4Listener implements View.OnClickListener {
    private final DialogReportFragment fragment;

    private ReportClick4Listener(DialogReportFragment f) {
        this.fragment = f;
    }

    public static View.OnClickListener create(DialogReportFragment f) {
        return new ReportClick4Listener(f);
    }

    @Override
    public void onClick(View view) {
        this.fragment.onOptionFourClicked(view);
    }
}
