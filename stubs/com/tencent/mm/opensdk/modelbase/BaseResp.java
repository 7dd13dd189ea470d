package com.tencent.mm.opensdk.modelbase;

/**
 * Plain stand-in for the WeChat SDK's BaseResp: WeChat's answer to a request, read by the app's
 * wxapi/WXEntryActivity.
 */
public abstract class BaseResp {

    public interface ErrCode {
        int ERR_OK = 0;
    }

    public int errCode;
}
