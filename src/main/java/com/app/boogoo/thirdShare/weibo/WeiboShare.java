/*
 * Hands a text, a link and an image to the Weibo share handler and maps its three outcomes to the
 * ShareListener. The handler is created and registered once in the constructor; share may then run
 * any number of times.
 */
package com.app.boogoo.thirdShare.weibo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.app.boogoo.wxapi.ShareListener;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;

/**
 * Shares the Weibo text (with the link) and an image to Weibo; the result goes to the listener.
 */
public class WeiboShare {
    public static final int ERROR_SHARE_FAILED = -1;

    private Activity activity;
    private ShareListener listener;
    private WbShareHandler shareHandler;

    public WeiboShare(Activity activity, ShareListener listener) {
        this.activity = activity;
        this.listener = listener;
        shareHandler = new WbShareHandler(activity);
        shareHandler.registerApp();
    }

    public void share(String title, String content, String weiboContent, String url, Bitmap image) {
        if (!shareHandler.isWbAppInstalled()) {
            // The toast only informs the user; the share call below still runs.
            Toast.makeText(activity, "您还未安装微博客户端", Toast.LENGTH_SHORT).show();
        }
        // weiboContent is used when it is non-null; content is the fallback.
        String text = weiboContent != null ? weiboContent : content;
        shareHandler.shareMessage(text, url, image, new WbShareCallback() {
            @Override
            public void onWbShareSuccess() {
                // Success and cancel both report scene 0; failure reports code -1.
                listener.callBackSuccess(0);
            }

            @Override
            public void onWbShareCancel() {
                listener.callbackCancel(0);
            }

            @Override
            public void onWbShareFail() {
                listener.callbackError(ERROR_SHARE_FAILED);
            }
        });
    }
}
