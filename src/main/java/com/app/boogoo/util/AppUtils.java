/*
 * Static helpers that read app-wide state: appendUserInfo signs a URL with the stored user's id
 * and token, getUmengChannel reads a channel value from the manifest meta-data via App.appContext,
 * and maxValue scans an int array.
 */
package com.app.boogoo.util;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.app.boogoo.application.App;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.libcommon.util.LogUtils;
import com.app.libcommon.util.StringUtils;

/**
 * 应用程序工具类：用于一些简单功能的应用程序相关信息的获取
 */
public class AppUtils {

    /**
     * Adds parameters only when the URL is non-blank, a user record exists and "userid" appears
     * nowhere in the URL; "/p?a=1" gets "&userid=…", while "/p" gets "?userid=…".
     */
    public static String appendUserInfo(String url) {
        String loggedUrl = url;
        if (StringUtils.isNotBlank(url)) {
            String postfix = "?";
            if (url.contains("?")) {
                postfix = "&";
            }
            BasicUserInfoDBModel dbModel = BasicUserInfoManager.getInstance().getUserInfo();
            if (dbModel != null) {
                if (!url.contains("userid")) {
                    loggedUrl = url + postfix + "userid=" + dbModel.userid + "&token=***";
                    url = url + postfix + "userid=" + dbModel.userid + "&token=" + dbModel.token;
                }
            }
        }
        // the token is masked so that it does not end up in the log
        LogUtils.debug("TAG", "url=" + loggedUrl);
        return url;
    }

    public static String getUmengChannel() {
        String umengChannel = "";
        ApplicationInfo appInfo = null;
        try {
            appInfo = App.appContext
                    .getPackageManager()
                    .getApplicationInfo(
                            App.appContext.getPackageName(),
                            PackageManager.GET_META_DATA);
            // A numeric meta-data value makes getString return null, so the int read below turns
            // 42 into "42".
            umengChannel = appInfo.metaData.getString("UMENG_CHANNEL");
            if (umengChannel == null) {
                umengChannel = String.valueOf(appInfo.metaData.getInt("UMENG_CHANNEL"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Retries the int read after any failure; if that throws too, the empty start value is
            // returned.
            try {
                umengChannel = String.valueOf(appInfo.metaData.getInt("UMENG_CHANNEL"));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return umengChannel;
    }

    public static int maxValue(int[] values) {
        // An empty array throws here; for {3, 9, 4} the running max goes 3, 9, 9.
        int maxValue = values[0];
        for (int value : values) {
            maxValue = maxValue > value ? maxValue : value;
        }
        return maxValue;
    }
}
