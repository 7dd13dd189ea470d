package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

/**
 * Plain stand-in for the JPush SDK's JPushInterface (application/App, push2/JPushAliasHelper). No
 * push service is started (a test plays its part by sending ACTION_NOTIFICATION_OPENED to the app's
 * receiver); setAliasAndTags keeps the alias and answers success (0) on the main
 * thread.
 */
public class JPushInterface {
    /** The broadcast the push service sends when the user opens a push notification (the SDK's name). */
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    /** The extra of that broadcast holding the push's custom payload (a JSON text). */
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    private static boolean debugMode;
    private static boolean initialised;
    private static String alias;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        initialised = true;
    }

    public static void setAliasAndTags(Context context, final String newAlias, final Set<String> tags,
            final TagAliasCallback callback) {
        alias = newAlias;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(0, newAlias, tags);
                }
            });
        }
    }

    /** The alias last set. */
    public static String getAlias() {
        return alias;
    }
}
