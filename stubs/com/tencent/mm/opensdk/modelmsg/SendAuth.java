package com.tencent.mm.opensdk.modelmsg;

import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * Plain stand-in for the WeChat SDK's SendAuth: the login (authorisation) request and WeChat's
 * answer, read from the extras WeChat opens the app's WXEntryActivity with.
 */
public class SendAuth {

    public static class Req extends BaseReq {
        public String scope;
        public String state;
    }

    public static class Resp extends BaseResp {
        public String code;

        public Resp(Bundle bundle) {
            errCode = bundle.getInt("_wxapi_baseresp_errcode");
            code = bundle.getString("_wxapi_sendauth_resp_token");
        }
    }
}
