package com.app.boogoo.util;

import android.content.Context;
import android.content.Intent;

import com.app.boogoo.services.IService;

/**
 * Delivers a service command intent (action com.app.boogoo.ISERVICE_CMD_WAY, made by
 * ServiceCmdIntents) to the app's IService, which takes it both ways: startService, sendServiceIntent,
 * sendToService, start and startActivity hand it to the service explicitly (starting it when it is
 * not running yet); sendIntent and sendBroadcast send it as a broadcast, which the running service
 * receives. Each call delivers the command once. The intent-taking counterpart of libcommon's
 * ActivityUtils.
 */
public class ActivityUtil {

    public static void startService(Context context, Intent intent) {
        intent.setClass(context, IService.class);
        context.startService(intent);
    }

    public static void sendServiceIntent(Context context, Intent intent) {
        startService(context, intent);
    }

    public static void sendToService(Context context, Intent intent) {
        startService(context, intent);
    }

    public static void sendIntent(Context context, Intent intent) {
        sendBroadcast(context, intent);
    }

    public static void start(Context context, Intent intent) {
        startService(context, intent);
    }

    public static void startActivity(Context context, Intent intent) {
        startService(context, intent);
    }

    public static void sendBroadcast(Context context, Intent intent) {
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
