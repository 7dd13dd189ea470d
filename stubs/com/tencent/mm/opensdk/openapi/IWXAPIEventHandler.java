package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * Plain stand-in for the WeChat SDK's IWXAPIEventHandler: gets WeChat's answer that
 * IWXAPI.handleIntent reads (the app's wxapi/WXEntryActivity).
 */
public interface IWXAPIEventHandler {

    void onResp(BaseResp resp);
}
