package com.app.boogoo.repository.impl;

import android.database.sqlite.SQLiteDatabase;

import rx.Observable;
import rx.Subscriber;

final class CitiesOnSubscribe implements Observable.OnSubscribe {

    private final String provinceName;
    private final SQLiteDatabase database;

    private CitiesOnSubscribe(SQLiteDatabase database, String provinceName) {
        this.database = database;
        this.provinceName = provinceName;
    }

    public static Observable.OnSubscribe create(SQLiteDatabase database, String provinceName) {
        return new CitiesOnSubscribe(database, provinceName);
    }

    @Override
    public void call(Object o) {
        CityRepositoryImpl.loadCities(database, provinceName, (Subscriber) o);
    }
}
