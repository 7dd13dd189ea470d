package com.app.boogoo.repository.impl;

import android.database.sqlite.SQLiteDatabase;

import e.d_2;
import e.j;

final class CitiesOnSubscribe implements d_2.a_2 {

    private final String provinceName;
    private final SQLiteDatabase database;

    private CitiesOnSubscribe(SQLiteDatabase database, String provinceName) {
        this.database = database;
        this.provinceName = provinceName;
    }

    public static d_2.a_2 create(SQLiteDatabase database, String provinceName) {
        return new CitiesOnSubscribe(database, provinceName);
    }

    @Override
    public void call(Object o) {
        CityRepositoryImpl.loadCities(database, provinceName, (j) o);
    }
}
