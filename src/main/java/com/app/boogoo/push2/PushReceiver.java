package com.app.boogoo.push2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

/**
 * The app's receiver of the push service (declared in the manifest, as the JPush SDK wants): when
 * the user opens a push notification, its payload goes to PushHandler, which opens the screen the
 * push code names.
 */
public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            PushHandler.getInstance().init(context, intent.getStringExtra(JPushInterface.EXTRA_EXTRA)).handlePush();
        }
    }
}
