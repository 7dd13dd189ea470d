/*
 * Requests, in one batch, each permission from a fixed list that the activity lacks, and keeps a
 * first_run flag in the private "config" preferences that isFirstRun reads and then clears. The
 * request uses code 1, so results reach the activity's onRequestPermissionsResult with that code.
 */
package com.app.boogoo.util;

import android.Manifest;
import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

import java.util.ArrayList;
import java.util.Iterator;

public class PermissionUtils {

    /**
     * Order matters only in that the first denied entry decides the rationale check below.
     */
    private static String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.INTERNET,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.READ_SMS,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE
    };

    public static void requestMissingPermissions(Activity activity) {
        ArrayList<String> permissionList = new ArrayList<>();
        for (String permission : permissions) {
            int permissionCode = ActivityCompat.checkSelfPermission(activity, permission);
            if (permissionCode == PackageManager.PERMISSION_DENIED) {
                permissionList.add(permission);
            }
        }
        int permissionCount = permissionList.size();
        String[] missingPermissions = permissionList.toArray(new String[permissionCount]);
        // Nothing is requested when every permission is already granted.
        if (missingPermissions.length > 0) {
            Iterator<String> items = permissionList.iterator();
            // only the first missing permission is checked; the first-run flag gets cleared here
            if (items.hasNext() && !shouldShowRationale(activity, items.next())) {
                // The returned value is ignored; the call serves only to write first_run as false.
                isFirstRun(activity);
            }

            requestPermissions(activity, missingPermissions);
        }
    }

    /**
     * False both before the first request and after the user chose not to be asked again, so on
     * its own it cannot tell those apart.
     */
    public static boolean shouldShowRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    public static void requestPermissions(Activity activity, String[] permissions) {
        ActivityCompat.requestPermissions(activity, permissions, 1);
    }

    /**
     * Returns true only on the first call made with this preferences file, and writes first_run as
     * false on every call, so any later call returns false.
     */
    public static boolean isFirstRun(Activity activity) {
        boolean isFirstRun;

        SharedPreferences settings = activity.getSharedPreferences("config", 0);
        SharedPreferences.Editor editor = settings.edit();
        if (settings.getBoolean("first_run", true)) {
            editor.putBoolean("first_run", false);
            editor.commit();
            isFirstRun = true;
        } else {
            editor.putBoolean("first_run", false);
            editor.commit();
            isFirstRun = false;
        }
        return isFirstRun;
    }
}
