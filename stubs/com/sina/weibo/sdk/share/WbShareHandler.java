package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.graphics.Bitmap;

/**
 * Plain stand-in for the Weibo SDK's share handler. The Weibo app is never present here: every
 * share fails at once (onWbShareFail), so nothing is posted.
 */
public class WbShareHandler {
    private final Activity activity;

    public WbShareHandler(Activity activity) {
        this.activity = activity;
    }

    public boolean registerApp() {
        return true;
    }

    public boolean isWbAppInstalled() {
        return false;
    }

    /** Shares text (with a link) and an image. */
    public void shareMessage(String text, String url, Bitmap image, WbShareCallback callback) {
        if (callback != null) {
            callback.onWbShareFail();
        }
    }
}
