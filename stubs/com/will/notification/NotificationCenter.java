/*
 * A single NotificationCenter keeps the application context, or the given context when that has
 * none. newBuilder collects the fields of one notification, and build turns them into a platform
 * Notification, creating the channel "default" first on API 26 and later. build wraps the result
 * in Shown, whose show posts it under the builder's id.
 */
package com.will.notification;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import java.io.Serializable;

/**
 * Replacement for the will-notification library's NotificationCenter: working code over
 * android.app.NotificationManager, written from the app's call (util/NotificationHelper:
 * getInstance(ctx).newBuilder().setTitle...setContentIntent(null, clazz, key, extra)
 * .setDefaults(-1).build().show()).
 */
public class NotificationCenter {
    private static final String CHANNEL_ID = "default";
    private static NotificationCenter instance;
    private final Context context;

    private NotificationCenter(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized NotificationCenter getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationCenter(context);
        }
        return instance;
    }

    public Builder newBuilder() {
        return new Builder();
    }

    /** One notification being put together. */
    public class Builder {
        private String title;
        private String content;
        private String ticker;
        private int id;
        private int smallIcon;
        private int largeIcon;
        private boolean autoCancel;
        private int defaults;
        private Intent intent;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setId(int id) {
            this.id = id;
            return this;
        }

        public Builder setSmallIcon(int smallIcon) {
            this.smallIcon = smallIcon;
            return this;
        }

        public Builder setLargeIcon(int largeIcon) {
            this.largeIcon = largeIcon;
            return this;
        }

        public Builder setTicker(String ticker) {
            this.ticker = ticker;
            return this;
        }

        public Builder setAutoCancel(boolean autoCancel) {
            this.autoCancel = autoCancel;
            return this;
        }

        /**
         * Tapping the notification starts clazz with extra under key; base, when not null, is the
         * intent to start from.
         */
        public Builder setContentIntent(Intent base, Class<? extends Activity> clazz, String key, Serializable extra) {
            Intent i = base != null ? new Intent(base) : new Intent();
            i.setClass(context, clazz);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (key != null) {
                i.putExtra(key, extra);
            }
            this.intent = i;
            return this;
        }

        /** Notification.DEFAULT_* flags; -1 is all of them. */
        public Builder setDefaults(int defaults) {
            this.defaults = defaults;
            return this;
        }

        @SuppressWarnings("deprecation")
        public Shown build() {
            Notification.Builder b;
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= 26) {
                if (manager != null && manager.getNotificationChannel(CHANNEL_ID) == null) {
                    manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_ID,
                            NotificationManager.IMPORTANCE_DEFAULT));
                }
                b = new Notification.Builder(context, CHANNEL_ID);
            } else {
                b = new Notification.Builder(context);
            }
            b.setContentTitle(title).setContentText(content).setTicker(ticker)
                    .setSmallIcon(smallIcon).setAutoCancel(autoCancel).setDefaults(defaults);
            if (largeIcon != 0) {
                b.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), largeIcon));
            }
            if (intent != null) {
                int flags = PendingIntent.FLAG_UPDATE_CURRENT;
                if (Build.VERSION.SDK_INT >= 23) {
                    flags |= PendingIntent.FLAG_IMMUTABLE;
                }
                // The builder's id is used both as the PendingIntent request code and as the
                // notify id, so a later notification with the same id replaces this one on screen.
                b.setContentIntent(PendingIntent.getActivity(context, id, intent, flags));
            }
            return new Shown(manager, id, b.build());
        }
    }

    /** A built notification. */
    public static class Shown {
        private final NotificationManager manager;
        private final int id;
        private final Notification notification;

        Shown(NotificationManager manager, int id, Notification notification) {
            this.manager = manager;
            this.id = id;
            this.notification = notification;
        }

        public void show() {
            if (manager != null) {
                manager.notify(id, notification);
            }
        }

        public Notification getNotification() {
            return notification;
        }
    }
}
