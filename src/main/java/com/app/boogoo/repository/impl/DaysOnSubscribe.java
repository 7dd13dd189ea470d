package com.app.boogoo.repository.impl;

import e.d_2;
import e.j;

final class DaysOnSubscribe implements d_2.a_2 {

    private static final DaysOnSubscribe INSTANCE = new DaysOnSubscribe();

    private DaysOnSubscribe() {
    }

    public static d_2.a_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        TimeOptionsRepositoryImpl.loadDays((j) o);
    }
}
