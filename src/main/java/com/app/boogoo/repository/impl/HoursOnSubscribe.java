package com.app.boogoo.repository.impl;

import rx.Observable;
import rx.Subscriber;

final class HoursOnSubscribe implements Observable.OnSubscribe {

    private static final HoursOnSubscribe INSTANCE = new HoursOnSubscribe();

    private HoursOnSubscribe() {
    }

    public static Observable.OnSubscribe getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        TimeOptionsRepositoryImpl.loadHours((Subscriber) o);
    }
}
