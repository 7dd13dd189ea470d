package com.app.boogoo.fragment;

import android.view.View;

/**
 * Routes clicks on the fifth report option to the fragment; instances come only from create.
 */
final class ReportClick5Listener implements View.OnClickListener {
    private final DialogReportFragment fragment;

    private ReportClick5Listener(DialogReportFragment f) {
        this.fragment = f;
    }

    public static View.OnClickListener create(DialogReportFragment f) {
        return new ReportClick5Listener(f);
    }

    @Override
    public void onClick(View view) {
        this.fragment.onOptionFiveClicked(view);
    }
}
