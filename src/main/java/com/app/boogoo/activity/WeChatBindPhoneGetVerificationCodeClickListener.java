package com.app.boogoo.activity;

import android.view.View;

/**
 * Routes clicks to WeChatLoginBingPhoneActivity.onGetVerificationCodeClick. Each create call builds
 * a new instance bound to that activity.
 */
final class WeChatBindPhoneGetVerificationCodeClickListener implements View.OnClickListener {

    private final WeChatLoginBingPhoneActivity activity;

    private WeChatBindPhoneGetVerificationCodeClickListener(WeChatLoginBingPhoneActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(WeChatLoginBingPhoneActivity activity) {
        return new WeChatBindPhoneGetVerificationCodeClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onGetVerificationCodeClick(view);
    }
}
