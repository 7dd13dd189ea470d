package com.app.boogoo.repository.impl;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.app.boogoo.application.App;
import com.app.boogoo.bean.CityBean;
import com.app.boogoo.bean.ProvinceBean;
import com.app.boogoo.repository.CityRepository;

import rx.Observable;
import rx.Subscriber;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 省市数据源仓库实现
 */
public class CityRepositoryImpl implements CityRepository {

    private String dbPathPattern = "/data/data/%s/databases/";
    private String dbName = "citys.db";

    @Override
    public SQLiteDatabase getDatabase() {
        SQLiteDatabase database = null;
        String dir = String.format(dbPathPattern, App.appContext.getApplicationInfo().packageName);
        String path = dir + dbName;
        File dataFile = new File(dir);
        if (dataFile.exists() || dataFile.mkdirs()) {
            File file = new File(path);
            if (!file.exists()) {
                FileOutputStream fos = null;
                InputStream inputStream = null;
                try {
                    fos = new FileOutputStream(path);
                    inputStream = App.appContext.getAssets().open(dbName);
                    byte[] buffer = new byte[1024];
                    int size;
                    while ((size = inputStream.read(buffer)) != -1) {
                        fos.write(buffer, 0, size);
                    }
                    inputStream.close();
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    closeQuietly(inputStream);
                    closeQuietly(fos);
                    file.delete();
                    return database;
                }
            }
            database = SQLiteDatabase.openOrCreateDatabase(path, null);
        }
        return database;
    }

    @Override
    public Observable<List<ProvinceBean>> getProvinces(SQLiteDatabase db) {
        return Observable.create(ProvincesOnSubscribe.create(db));
    }

    static void loadProvinces(SQLiteDatabase db, final Subscriber subscriber) {
        Cursor cursor = null;
        try {
            List<ProvinceBean> list = new ArrayList<>();
            cursor = db.query("provinces", new String[]{"_id", "name"}, null, null, null, null, null);
            while (cursor.moveToNext()) {
                ProvinceBean bean = new ProvinceBean();
                bean.setId(cursor.getInt(cursor.getColumnIndex("_id")));
                bean.setName(cursor.getString(cursor.getColumnIndex("name")));
                list.add(bean);
            }
            subscriber.onNext(list);
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public Observable<List<CityBean>> getCities(SQLiteDatabase db, String provinceName) {
        return Observable.create(CitiesOnSubscribe.create(db, provinceName));
    }

    static void loadCities(SQLiteDatabase db, String provinceName, final Subscriber subscriber) {
        Cursor cursor = null;
        try {
            List<CityBean> list = new ArrayList<>();
            cursor = db.query("citys", new String[]{"_id", "name", "province_id", "province_name"}, "province_name=?", new String[]{provinceName}, null, null, null);
            while (cursor.moveToNext()) {
                CityBean bean = new CityBean();
                bean.setId(cursor.getInt(cursor.getColumnIndex("_id")));
                bean.setName(cursor.getString(cursor.getColumnIndex("name")));
                bean.setProvinceId(cursor.getInt(cursor.getColumnIndex("province_id")));
                bean.setProvinceName(cursor.getString(cursor.getColumnIndex("province_name")));
                list.add(bean);
            }
            subscriber.onNext(list);
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
