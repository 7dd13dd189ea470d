/*
 * Reads screen sizes in pixels from the display metrics and window manager and converts dp to px;
 * most methods catch failures and return a fallback value instead of throwing.
 */
package com.app.libcommon.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class ScreenUtils {

	public static int dpToPx(Context context, float dp) {
		int px = 0;
		try {
			// Adding 0.5 before the int cast rounds to nearest: 3 dp at density 1.5 is 4.5, plus
			// 0.5 gives 5 px.
			px = (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return px;
	}

	public static DisplayMetrics getDisplayMetrics2(Context context) {
		return context.getResources().getDisplayMetrics();
	}

	public static int getScreenWidth(Context context) {
		return getDisplayMetrics2(context).widthPixels;
	}

	public static int getScreenHeight(Context context) {
		return getDisplayMetrics2(context).heightPixels;
	}

	public static DisplayMetrics getWindowMetrics(Context context) {

		if (context != null) {

			try {
				WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
				DisplayMetrics dMetrics = new DisplayMetrics();
				wm.getDefaultDisplay().getMetrics(dMetrics);

				return dMetrics;
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		// Null is returned both for a null context and when the metrics lookup throws.
		return null;
	}

	/**
	 * 获取设备状态栏高度
	 * 
	 * @return 通知/状态/信号栏高度
	 */
	public static int getStatusBarHeight(Context context) {
		int statusBarHeight = -1;
	    try {
	        // The internal dimen class is read by reflection to get the resource id of the status
	        // bar height. -1 is returned if any step fails.
	        Class<?> clazz = Class.forName("com.android.internal.R$dimen");
	        Object object = clazz.newInstance();
	        int height = Integer.parseInt(clazz.getField("status_bar_height").get(object).toString());
	        statusBarHeight = context.getResources().getDimensionPixelSize(height);
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	    return statusBarHeight;
	}

	/**
	 * 获取底部虚拟按键高度
	 */
	public static int getNavigationBarHeight(Context context) {
		
	    int navigationBarHeight = 0;
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
	    Display display = windowManager.getDefaultDisplay();
	    DisplayMetrics outMetrics = new DisplayMetrics();
	    
		try {
			Class.forName("android.view.Display").getMethod("getRealMetrics",DisplayMetrics.class).invoke(display, outMetrics);
			int heightPixel2 = outMetrics.heightPixels;
			int height = windowManager.getDefaultDisplay().getHeight();
			// The full display height minus the usable height, e.g. 1920 - 1794 = 126 px. The
			// result is 0 when reflection fails.
			navigationBarHeight =  heightPixel2 - height;
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return navigationBarHeight;
	}
	
}
