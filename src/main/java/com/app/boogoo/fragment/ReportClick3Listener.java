package com.app.boogoo.fragment;

import android.view.View;

/**
 * Routes clicks on the third report option to the fragment; instances come only from create.
 */
final class ReportClick3Listener implements View.OnClickListener {
    private final DialogReportFragment fragment;

    private ReportClick3Listener(DialogReportFragment f) {
        this.fragment = f;
    }

    public static View.OnClickListener create(DialogReportFragment f) {
        return new ReportClick3Listener(f);
    }

    @Override
    public void onClick(View view) {
        this.fragment.onOptionThreeClicked(view);
    }
}
