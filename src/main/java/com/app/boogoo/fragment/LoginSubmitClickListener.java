package com.app.boogoo.fragment;

import android.view.View;

final class LoginSubmitClickListener implements View.OnClickListener {

    private final LoginFragment fragment;

    private LoginSubmitClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(LoginFragment fragment) {
        return new LoginSubmitClickListener(fragment)	;
    }

    @Override
    public void onClick(View v) {
        // This keeps no state beyond the fragment, and each click forwards the clicked view to
        // submitLogin.
        fragment.submitLogin(v);
    }
}
