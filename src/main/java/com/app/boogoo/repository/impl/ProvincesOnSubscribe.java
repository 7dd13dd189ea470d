package com.app.boogoo.repository.impl;

import android.database.sqlite.SQLiteDatabase;

import rx.Observable;
import rx.Subscriber;

final class ProvincesOnSubscribe implements Observable.OnSubscribe {

    private final SQLiteDatabase database;

    private ProvincesOnSubscribe(SQLiteDatabase database) {
        this.database = database;
    }

    public static Observable.OnSubscribe create(SQLiteDatabase database) {
        return new ProvincesOnSubscribe(database);
    }

    @Override
    public void call(Object o) {
        CityRepositoryImpl.loadProvinces(database, (Subscriber) o);
    }
}
