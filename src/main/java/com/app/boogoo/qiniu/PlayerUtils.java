package com.app.boogoo.qiniu;

import android.app.Activity;

import com.app.libcommon.util.NetworkUtils;

import java.util.Locale;

/**
 * Helpers of the video player controller.
 */
public class PlayerUtils {

    public static boolean isNetworkAvailable(Activity activity) {
        return NetworkUtils.isNetworkAvailable(activity);
    }

    /** Milliseconds as "mm:ss", or "hh:mm:ss" from one hour up; negative values count as 0. */
    public static String formatTime(long timeMs) {
        long totalSeconds = Math.max(0, timeMs) / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
