/*
 * Lazily created singleton that reads and writes typed values in the "userinfo" preferences file
 * through PrefsUtils; ImagePickerHelper keeps its "picUri" path here.
 */
package com.app.boogoo.util;

import android.content.Context;

import com.app.libcommon.storage.prefs.PrefsUtils;

public class UserInfoPrefs {

    private final String fileName = "userinfo";
    private static UserInfoPrefs instance;

    public UserInfoPrefs() {

    }

    /**
     * Synchronized so concurrent first calls cannot create two instances; the public constructor
     * still lets other code make its own, and all of them use the same file.
     */
    public static synchronized UserInfoPrefs getInstance() {
        if (instance == null) {
            instance = new UserInfoPrefs();
        }
        return instance;
    }

    public void putValue(Context context, String key, Object value) {
        PrefsUtils.put(context, fileName, key, value);
    }


    public int getInt(Context context, String key) {
        return PrefsUtils.getInt(context, fileName, key);
    }

    public String getString(Context context, String key) {
        return PrefsUtils.getString(context, fileName, key);
    }


    public boolean hasKey(Context context, String key) {
        return PrefsUtils.contains(context, fileName, key);
    }

    public boolean getBoolean(Context context, String key, boolean defaultValue) {
        return PrefsUtils.getBoolean(context, fileName, key, defaultValue);
    }
}
