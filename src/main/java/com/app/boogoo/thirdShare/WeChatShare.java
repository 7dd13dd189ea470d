/*
 * Builds a web-page message and sends it to WeChat through the open SDK, reporting the outcome to
 * a ShareListener. The API object is created and registered once in the constructor; share then
 * checks that WeChat is installed, fills in the message and sends the request.
 */
package com.app.boogoo.thirdShare;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.app.boogoo.wxapi.ShareListener;
import com.app.boogoo.wxapi.WXInterface;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares a web page to WeChat: scene 0 a chat, 1 Moments. When WeChat is missing or the request
 * cannot be sent, the listener gets callbackError at once.
 */
public class WeChatShare {
    public static final int ERROR_NOT_INSTALLED = -1;
    public static final int ERROR_SEND_FAILED = -2;

    private Activity activity;
    private ShareListener listener;
    private IWXAPI api;

    public WeChatShare(Activity activity, ShareListener listener) {
        this.activity = activity;
        this.listener = listener;
        api = WXAPIFactory.createWXAPI(activity, WXInterface.WX_APP_ID, true);
        api.registerApp(WXInterface.WX_APP_ID);
    }

    public void share(String title, String description, String url, Bitmap thumb, int scene) {
        if (!api.isWXAppInstalled()) {
            Toast.makeText(activity, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            listener.callbackError(ERROR_NOT_INSTALLED);
            return;
        }
        WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(url));
        message.title = title;
        message.description = description;
        if (thumb != null) {
            // The thumbnail is scaled to 150 x 150 px with filtering, whatever its original size
            // or aspect ratio; a null thumb leaves the message without one.
            message.setThumbImage(Bitmap.createScaledBitmap(thumb, 150, 150, true));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds gives each request a different transaction tag.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        // Only scene 1 selects Moments; 0 and every other value go to a chat.
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        if (api.sendReq(req)) {
            // Success is reported as soon as sendReq accepts the request, with the scene number as
            // the caller passed it, e.g. 1 for Moments.
            listener.callBackSuccess(scene);
        } else {
            listener.callbackError(ERROR_SEND_FAILED);
        }
    }
}
