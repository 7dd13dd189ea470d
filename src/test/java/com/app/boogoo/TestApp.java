package com.app.boogoo;

import android.app.Activity;

import com.app.boogoo.application.App;
import com.app.boogoo.bean.SystemMessage;
import com.app.boogoo.db.AppConfigManager;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.DatabaseHelper;
import com.app.boogoo.db.DeliveryAddressManager;
import com.app.boogoo.db.UserBankManager;

import java.lang.reflect.Field;
import java.util.List;

/**
 * The app's Application as the tests run it. Robolectric starts a new Application, with new files,
 * for every test but keeps the classes loaded, so the process-wide singletons that a device would
 * lose with its process are dropped before the app starts. Robolectric also calls onTerminate after
 * every test, which a device never does; App's onTerminate ends the process, so here it only forgets
 * the screens of the test that ended.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        for (Class<?> type : new Class<?>[]{DatabaseHelper.class, AppConfigManager.class, BasicUserInfoManager.class,
                DeliveryAddressManager.class, UserBankManager.class, SystemMessage.class}) {
            setStatic(type, "instance", null);
        }
        BasicUserInfoManager.cachedUserInfo = null;
        super.onCreate();
    }

    @Override
    public void onTerminate() {
        try {
            Field field = App.class.getDeclaredField("activities");
            field.setAccessible(true);
            ((List<Activity>) field.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void setStatic(Class<?> type, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
