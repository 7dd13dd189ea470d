package com.app.boogoo.fragment;

import android.view.View;

final class MainSecondaryClickListener implements View.OnClickListener {

    private final MainFragment fragment;

    private MainSecondaryClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(MainFragment fragment) {
        return new MainSecondaryClickListener(fragment)	;
    }

    @Override
    public void onClick(View v) {
        // This keeps no state beyond the fragment, and each click forwards the clicked view to
        // openSearch.
        fragment.openSearch(v);
    }
}
