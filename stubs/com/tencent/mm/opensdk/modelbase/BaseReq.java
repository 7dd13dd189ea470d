package com.tencent.mm.opensdk.modelbase;

/**
 * Plain stand-in for the WeChat SDK's BaseReq: a request to the WeChat app, used by the app's
 * wechat/WeChatLoginHelper and thirdShare/WeChatShare.
 */
public abstract class BaseReq {
    public String transaction;
}
