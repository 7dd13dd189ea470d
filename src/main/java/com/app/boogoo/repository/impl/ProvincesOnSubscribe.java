package com.app.boogoo.repository.impl;

import android.database.sqlite.SQLiteDatabase;

import e.d_2;
import e.j;

final class ProvincesOnSubscribe implements d_2.a_2 {

    private final SQLiteDatabase database;

    private ProvincesOnSubscribe(SQLiteDatabase database) {
        this.database = database;
    }

    public static d_2.a_2 create(SQLiteDatabase database) {
        return new ProvincesOnSubscribe(database);
    }

    @Override
    public void call(Object o) {
        CityRepositoryImpl.loadProvinces(database, (j) o);
    }
}
