package com.app.boogoo.wxapi;

/**
 * The outcome of one share (WeChatShare, WeiboShare); the code tells the target or the error.
 */
public interface ShareListener {

    void callBackSuccess(int errorCode);

    void callbackError(int errorCode);

    void callbackCancel(int errorCode);
}
