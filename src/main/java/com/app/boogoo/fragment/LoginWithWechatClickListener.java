package com.app.boogoo.fragment;

import android.view.View;

final class LoginWithWechatClickListener implements View.OnClickListener {

    private final LoginFragment fragment;

    private LoginWithWechatClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(LoginFragment fragment) {
        return new LoginWithWechatClickListener(fragment)	;
    }

    @Override
    public void onClick(View v) {
        // This keeps no state beyond the fragment, and each click forwards the clicked view to
        // loginWithWechat.
        fragment.loginWithWechat(v);
    }
}
