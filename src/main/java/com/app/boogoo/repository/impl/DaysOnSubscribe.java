package com.app.boogoo.repository.impl;

import rx.Observable;
import rx.Subscriber;

final class DaysOnSubscribe implements Observable.OnSubscribe {

    private static final DaysOnSubscribe INSTANCE = new DaysOnSubscribe();

    private DaysOnSubscribe() {
    }

    public static Observable.OnSubscribe getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        TimeOptionsRepositoryImpl.loadDays((Subscriber) o);
    }
}
