package com.app.boogoo.repository.impl;

import rx.Observable;
import rx.Subscriber;

final class MinutesOnSubscribe implements Observable.OnSubscribe {

    private static final MinutesOnSubscribe INSTANCE = new MinutesOnSubscribe();

    private MinutesOnSubscribe() {
    }

    public static Observable.OnSubscribe getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        TimeOptionsRepositoryImpl.loadMinutes((Subscriber) o);
    }
}
