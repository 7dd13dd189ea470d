package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.pm.PackageManager;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/**
 * Plain stand-in for the WeChat SDK's WXAPIFactory. Like the real SDK, the IWXAPI it makes counts
 * WeChat as installed when the package com.tencent.mm is on the device, and only then hands a request
 * over (nothing is sent anywhere: WeChat's answer, e.g. a login code, comes back the way the app's
 * WeChat callback delivers it, WeChatLoginHelper.onAuthResult). Without WeChat no login, share or pay
 * happens.
 */
public class WXAPIFactory {

    public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public boolean isWXAppInstalled() {
                try {
                    context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return isWXAppInstalled();
            }
        };
    }
}
