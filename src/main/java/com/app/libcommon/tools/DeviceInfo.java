package com.app.libcommon.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.UUID;

/**
 * Device facts. getDeviceId is the one device id of the app (util.DeviceUtils callers are
 * pointed here): the ANDROID_ID, or, where the system has none, a random id made once and kept
 * in the app's prefs.
 */
public class DeviceInfo {

	private static final String PREFS = "device_info";
	private static final String KEY_ID = "device_id";

	public static String getDeviceId(Context context) {
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		if (id != null && id.length() > 0) {
			return id;
		}
		SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		id = prefs.getString(KEY_ID, null);
		if (id == null) {
			id = UUID.randomUUID().toString().replace("-", "");
			prefs.edit().putString(KEY_ID, id).apply();
		}
		return id;
	}
}
