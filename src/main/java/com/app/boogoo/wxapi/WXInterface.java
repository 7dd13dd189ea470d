package com.app.boogoo.wxapi;

/**
 * The app's WeChat settings: the app id registered with WeChat, used for WeChat login, share and
 * the SwiftPass WeChat pay.
 */
public class WXInterface {
    /** WeChat app id (system property boogoo.wx.appid). */
    public static final String WX_APP_ID = System.getProperty("boogoo.wx.appid", "wx_app_id");
}
