package com.app.libcommon.dialog;

import android.content.Context;

/**
 * Shows / closes the app's loading dialog; delegates to {@link LoadingDialog}.
 */
public class DialogUtils {

	public static void show(Context context) {
		LoadingDialog.show(context);
	}

	public static void dismiss() {
		LoadingDialog.dismiss();
	}
}
