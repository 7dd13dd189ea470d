package com.app.boogoo.repository.impl;

import e.d_2;
import e.j;

final class MinutesOnSubscribe implements d_2.a_2 {

    private static final MinutesOnSubscribe INSTANCE = new MinutesOnSubscribe();

    private MinutesOnSubscribe() {
    }

    public static d_2.a_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        TimeOptionsRepositoryImpl.loadMinutes((j) o);
    }
}
