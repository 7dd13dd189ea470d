package com.app.boogoo.activity;

import android.view.View;

/**
 * Routes clicks to WeChatLoginBingPhoneActivity.onNextClick, which binds the phone. Each create
 * call builds a new instance bound to that activity.
 */
final class WeChatBindPhoneNextClickListener implements View.OnClickListener {

    private final WeChatLoginBingPhoneActivity activity;

    private WeChatBindPhoneNextClickListener(WeChatLoginBingPhoneActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(WeChatLoginBingPhoneActivity activity) {
        return new WeChatBindPhoneNextClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onNextClick(view);
    }
}
