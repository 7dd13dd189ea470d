/*
 * Defines the three setup steps App runs during onCreate, in the order database, service, gallery;
 * AppInitializerImpl supplies them.
 */
package com.app.boogoo.application;

import android.app.Service;
import android.content.Context;

public interface AppInitializer {
    void initDatabase(Context context, String databaseName, int databaseVersion);

    void startService(Context context, Class<? extends Service> serviceClass, String certainAction);

    void initGallery(Context context);
}
