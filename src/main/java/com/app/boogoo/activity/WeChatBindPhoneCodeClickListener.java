/*
 * Routes a click to WeChatLoginBingPhoneActivity.onBindBackClick, passing only the clicked view,
 * and keeps no other state.
 */
package com.app.boogoo.activity;

import android.view.View;

final class WeChatBindPhoneCodeClickListener implements View.OnClickListener {

    private final WeChatLoginBingPhoneActivity activity;

    private WeChatBindPhoneCodeClickListener(WeChatLoginBingPhoneActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call builds a new instance that holds a strong reference to the activity.
     */
    public static View.OnClickListener create(WeChatLoginBingPhoneActivity activity) {
        return new WeChatBindPhoneCodeClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onBindBackClick(view);
    }
}
