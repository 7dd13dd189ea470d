package com.app.libcommon.storage.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values in a named SharedPreferences file (private mode).
 */
public class PrefsUtils {

	private static SharedPreferences prefs(Context context, String fileName) {
		return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
	}

	/**
	 * Stores a String, Integer, Boolean, Long or Float under its own type; any other value
	 * is stored as its text (null removes the key).
	 */
	public static void put(Context context, String fileName, String key, Object value) {
		SharedPreferences.Editor editor = prefs(context, fileName).edit();
		if (value == null) {
			editor.remove(key);
		} else if (value instanceof String) {
			editor.putString(key, (String) value);
		} else if (value instanceof Integer) {
			editor.putInt(key, (Integer) value);
		} else if (value instanceof Boolean) {
			editor.putBoolean(key, (Boolean) value);
		} else if (value instanceof Long) {
			editor.putLong(key, (Long) value);
		} else if (value instanceof Float) {
			editor.putFloat(key, (Float) value);
		} else {
			editor.putString(key, value.toString());
		}
		editor.apply();
	}

	/** The int under key, 0 if there is none. */
	public static int getInt(Context context, String fileName, String key) {
		return prefs(context, fileName).getInt(key, 0);
	}

	/** The String under key, "" if there is none. */
	public static String getString(Context context, String fileName, String key) {
		return prefs(context, fileName).getString(key, "");
	}

	public static boolean getBoolean(Context context, String fileName, String key, boolean defaultValue) {
		return prefs(context, fileName).getBoolean(key, defaultValue);
	}

	public static boolean contains(Context context, String fileName, String key) {
		return prefs(context, fileName).contains(key);
	}
}
