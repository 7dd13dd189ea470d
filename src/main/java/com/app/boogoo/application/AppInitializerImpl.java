/*
 * Carries out App's startup steps. It stores the database helper singleton in App.database, starts
 * a service by explicit class plus action, and configures GalleryFinal with a Fresco-backed image
 * loader and the dark theme.
 */
package com.app.boogoo.application;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ThemeConfig;

import com.app.boogoo.db.DatabaseHelper;
import com.app.boogoo.util.FrescoImageLoader;

public class AppInitializerImpl implements AppInitializer{
    @Override
    public void initDatabase(Context context, String databaseName, int databaseVersion) {
        App.database = DatabaseHelper.getInstance(context);
    }

    @Override
    public void startService(Context context, Class<? extends Service> serviceClass, String certainAction) {
        // The intent names both the service class and the action, so the service can tell from the
        // action which request started it.
        Intent intent = new Intent(context, serviceClass);
        intent.setAction(certainAction);
        context.startService(intent);
    }

    @Override
    public void initGallery(Context context){
        // Editing, camera capture and cropping are on, and at most 20 images can be selected at
        // once.
        FunctionConfig options = new FunctionConfig.Builder()
                .setEnableEdit(true)
                .setEnableCamera(true)
                .setEnableCrop(true)
                .setMutiSelectMaxSize(20)
                .build();

        FrescoImageLoader imageloader = new FrescoImageLoader(context);//图片加载
        GalleryFinal.init(new CoreConfig.Builder(context, imageloader, ThemeConfig.DARK).setFunctionConfig(options).build());
    }
}
