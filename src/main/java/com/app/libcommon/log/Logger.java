package com.app.libcommon.log;

import android.util.Log;

/**
 * The one app logger (com.app.libcommon.util.Logger callers are pointed here).
 * Every line goes to logcat under one tag.
 */
public class Logger {

	private static final String TAG = "boogoo";

	public static void debug(String msg) {
		Log.d(TAG, String.valueOf(msg));
	}

	public static void info(String msg) {
		Log.i(TAG, String.valueOf(msg));
	}

	public static void error(String msg) {
		Log.e(TAG, String.valueOf(msg));
	}

	public static void log(String msg) {
		Log.v(TAG, String.valueOf(msg));
	}
}
