package com.sina.weibo.sdk.share;

/**
 * Plain stand-in for the Weibo SDK's share callback, used by the app's thirdShare/weibo/WeiboShare.
 */
public interface WbShareCallback {

    void onWbShareSuccess();

    void onWbShareCancel();

    void onWbShareFail();
}
