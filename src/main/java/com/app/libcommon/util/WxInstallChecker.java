/*
 * Reports whether the package named by WX_PACKAGE is installed: getPackageInfo returns for an
 * installed package and throws NameNotFoundException otherwise, which becomes false.
 */
package com.app.libcommon.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether the WeChat app is installed.
 */
public class WxInstallChecker {

	private static final String WX_PACKAGE = "com.tencent.mm";

	public static boolean isWxInstalled(Context context) {
		try {
			context.getPackageManager().getPackageInfo(WX_PACKAGE, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
