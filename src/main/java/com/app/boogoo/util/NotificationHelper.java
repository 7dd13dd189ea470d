/*
 * Posts a notification through NotificationCenter with the app launcher drawable as both icons and
 * auto-cancel on, passing an activity class and one Serializable extra to the content intent.
 */
package com.app.boogoo.util;

import android.app.Activity;
import android.content.Context;

import com.app.boogoo.R;
import com.will.notification.NotificationCenter;

import java.io.Serializable;

public class NotificationHelper {
    public static void showNotification(Context context,
                                        int notificationId,
                                        String tickerText,
                                        String title,
                                        String content,
                                        Class<? extends Activity> clazz,
                                        String extra_key,
                                        Serializable extra_data) {
        // The chain ends in build().show(), so the notification is posted within this call.
        NotificationCenter.getInstance(context).newBuilder()
                .setTitle(title)
                .setContent(content)
                .setId(notificationId)
                .setSmallIcon(R.drawable.ic_launcher)
                .setLargeIcon(R.drawable.ic_launcher)
                .setTicker(tickerText)
                .setAutoCancel(true)
                .setContentIntent(null, clazz, extra_key, extra_data)
                .setDefaults(-1)
                .build().show();
    }
}
