package com.app.boogoo.repository.impl;

import e.d_2;
import e.j;

final class HoursOnSubscribe implements d_2.a_2 {

    private static final HoursOnSubscribe INSTANCE = new HoursOnSubscribe();

    private HoursOnSubscribe() {
    }

    public static d_2.a_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        TimeOptionsRepositoryImpl.loadHours((j) o);
    }
}
