package com.app.boogoo.repository.impl;

import rx.Observable;
import rx.Subscriber;

final class PotOnSubscribe implements Observable.OnSubscribe {

    private final MessageRepositoryImpl repository;

    private PotOnSubscribe(MessageRepositoryImpl repository) {
        this.repository = repository;
    }

    public static Observable.OnSubscribe create(MessageRepositoryImpl repository) {
        return new PotOnSubscribe(repository);
    }

    @Override
    public void call(Object o) {
        repository.loadPot((Subscriber) o);
    }
}
