/*
 * Shows a short-duration toast with the given text, writing a debug log line first.
 */
package com.app.libcommon.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
	public static void showShortToast(Context ctx,CharSequence msg){		
		LogUtils.debug("TAG", "showShortMessage");
		Toast.makeText(ctx, msg,Toast.LENGTH_SHORT).show();
	}	
}
