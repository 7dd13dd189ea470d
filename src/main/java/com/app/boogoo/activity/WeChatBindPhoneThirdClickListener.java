package com.app.boogoo.activity;

import android.view.View;

/**
 * Routes clicks to WeChatLoginBingPhoneActivity.onNextClick, which binds the phone. Each create
 * call builds a new instance bound to that activity.
 */
final class WeChatBindPhoneThirdClickListener implements View.OnClickListener {

    private final WeChatLoginBingPhoneActivity activity;

    private WeChatBindPhoneThirdClickListener(WeChatLoginBingPhoneActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(WeChatLoginBingPhoneActivity activity) {
        return new WeChatBindPhoneThirdClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onNextClick(view);
    }
}
