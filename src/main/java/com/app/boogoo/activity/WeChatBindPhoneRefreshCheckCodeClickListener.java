/*
 * Routes a click to WeChatLoginBingPhoneActivity.refreshCheckCode with the clicked view, and holds
 * only the activity reference.
 */
package com.app.boogoo.activity;

import android.view.View;

final class WeChatBindPhoneRefreshCheckCodeClickListener implements View.OnClickListener {

    private final WeChatLoginBingPhoneActivity activity;

    private WeChatBindPhoneRefreshCheckCodeClickListener(WeChatLoginBingPhoneActivity activity) {
        this.activity = activity;
    }

    /**
     * Builds a separate instance on every call, and each one keeps the activity reachable on its
     * own.
     */
    public static View.OnClickListener create(WeChatLoginBingPhoneActivity activity) {
        return new WeChatBindPhoneRefreshCheckCodeClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.refreshCheckCode(view);
    }
}
