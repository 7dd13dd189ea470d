package com.qiniu.pili.droid.streaming;

import android.content.Context;

/**
 * Plain stand-in for the Qiniu PLDroid streaming SDK's StreamingEnv (application/App calls init).
 * No streaming engine is loaded.
 */
public class StreamingEnv {
    public static void init(Context context) {
    }
}
