package com.app.boogoo;

import android.app.Activity;

import com.app.boogoo.application.App;

import java.lang.reflect.Field;
import java.util.List;

/**
 * The app's Application as the tests run it. Robolectric calls onTerminate after every test, which a
 * device never does; App's onTerminate ends the process, so here it only forgets the screens of the
 * test that ended.
 */
public class TestApp extends App {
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
}
