package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

/**
 * Plain stand-in for the WeChat SDK's WXAPIFactory. Like the real SDK, the IWXAPI it makes counts
 * WeChat as installed when the package com.tencent.mm is on the device, and only then hands a request
 * over (nothing is sent anywhere: WeChat's answer, e.g. a login code, comes back when WeChat opens the
 * app's wxapi.WXEntryActivity, whose intent handleIntent reads). Without WeChat no login, share or pay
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

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                // command type 1: the answer to a login (SendAuth) request
                if (intent.getIntExtra("_wxapi_command_type", 0) != 1) {
                    return false;
                }
                handler.onResp(new SendAuth.Resp(intent.getExtras()));
                return true;
            }
        };
    }
}
