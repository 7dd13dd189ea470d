package com.app.boogoo.fragment;

import android.view.View;

final class MainScanClickListener implements View.OnClickListener {

    private final MainFragment fragment;

    private MainScanClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(MainFragment fragment) {
        return new MainScanClickListener(fragment)	;
    }

    @Override
    public void onClick(View v) {
        // This keeps no state beyond the fragment, and each click forwards the clicked view to
        // openScan.
        fragment.openScan(v);
    }
}
