package org.cocos2dx.lib;

import android.app.Activity;

/**
 * Plain stand-in for the custom cocos2d-x build's Cocos2dxHelper: getActivity() gives the activity
 * the gift layer was last initialised with (util.Cocos2dxViewHelper.init), as PlayActivity uses it
 * to get back on the UI thread.
 */
public class Cocos2dxHelper {
    private static Activity activity;

    public static Activity getActivity() {
        return activity;
    }

    static void setActivity(Activity a) {
        activity = a;
    }

    /** Called by util.Cocos2dxViewHelper. */
    public static void init(Activity a) {
        setActivity(a);
    }
}
