package com.app.boogoo.wechat;

import android.app.Activity;
import android.os.Handler;
import android.widget.Toast;

import com.app.boogoo.wxapi.WXInterface;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Starts a WeChat login (OAuth). The code WeChat gives back reaches the handler as message 19
 * (obj = the code); when WeChat is missing or the request cannot be sent, message 19 comes at once
 * with obj null, so the caller can hide its progress dialog.
 */
public class WeChatLoginHelper {
    public static final int MSG_WX_CODE = 19;

    private static Handler pendingHandler;

    private Activity activity;
    private Handler handler;
    private IWXAPI api;

    public WeChatLoginHelper(Activity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
        api = WXAPIFactory.createWXAPI(activity, WXInterface.WX_APP_ID, true);
        api.registerApp(WXInterface.WX_APP_ID);
    }

    public void login() {
        sendAuthRequest();
    }

    public void sendAuthRequest() {
        if (!api.isWXAppInstalled()) {
            Toast.makeText(activity, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            handler.obtainMessage(MSG_WX_CODE, null).sendToTarget();
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "boogoo_wx_login";
        if (api.sendReq(req)) {
            pendingHandler = handler;
        } else {
            handler.obtainMessage(MSG_WX_CODE, null).sendToTarget();
        }
    }

    /** Called with the code WeChat answered (null when the user refused or cancelled). */
    public static void onAuthResult(String code) {
        Handler h = pendingHandler;
        pendingHandler = null;
        if (h != null) {
            h.obtainMessage(MSG_WX_CODE, code).sendToTarget();
        }
    }
}
