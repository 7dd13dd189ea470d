package com.app.boogoo.fragment;

import android.view.View;

final class MainSearchClickListener implements View.OnClickListener {

    private final MainFragment fragment;

    private MainSearchClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(MainFragment fragment) {
        return new MainSearchClickListener(fragment)	;
    }

    @Override
    public void onClick(View v) {
        // This keeps no state beyond the fragment, and each click forwards the clicked view to
        // openSearch.
        fragment.openSearch(v);
    }
}
