package com.app.libcommon.dialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * The one loading (progress) dialog of the app: a single dialog shown by show(Context) and
 * closed by dismiss(). setLoadingText sets the text it shows (also for later shows).
 * LoadingDialogUtils and DialogUtils delegate here.
 */
public class LoadingDialog {

	private static ProgressDialog dialog;
	private static String loadingText;

	public static void show(Context context) {
		if (context == null) {
			return;
		}
		if (context instanceof Activity && ((Activity) context).isFinishing()) {
			return;
		}
		dismiss();
		dialog = new ProgressDialog(context);
		dialog.setCanceledOnTouchOutside(false);
		if (loadingText != null) {
			dialog.setMessage(loadingText);
		}
		dialog.show();
	}

	public static void dismiss() {
		if (dialog != null) {
			try {
				if (dialog.isShowing()) {
					dialog.dismiss();
				}
			} catch (IllegalArgumentException e) {
				// the window it belonged to is already gone
			}
			dialog = null;
		}
	}

	public static void setLoadingText(Activity activity, String text) {
		loadingText = text;
		if (dialog != null && dialog.isShowing()) {
			dialog.setMessage(text);
		}
	}
}
