package com.f.a;

import android.content.Context;

/**
 * Plain stand-in for the unnamed analytics hook that activity/base/BaseActivity calls from
 * onResume (b) and onPause (a). Kept under the name the code uses; it records nothing.
 */
public final class b_2 {

    private b_2() {
    }

    /** Called from onResume. */
    public static void b(Context context) {
    }

    /** Called from onPause. */
    public static void a(Context context) {
    }
}
