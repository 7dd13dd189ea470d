package com.app.boogoo.repository.impl;

import rx.Observable;
import rx.Subscriber;

final class SystemMessagesOnSubscribe implements Observable.OnSubscribe {

    private final MessageRepositoryImpl repository;
    private final long startTime;
    private final long endTime;
    private final String[] types;

    private SystemMessagesOnSubscribe(MessageRepositoryImpl repository,
                                      long startTime, long endTime, String[] types) {
        this.repository = repository;
        this.startTime = startTime;
        this.endTime = endTime;
        this.types = types;
    }

    public static Observable.OnSubscribe create(MessageRepositoryImpl repository,
                                 long startTime, long endTime, String[] types) {
        return new SystemMessagesOnSubscribe(repository, startTime, endTime, types);
    }

    @Override
    public void call(Object o) {
        repository.loadSystemMessages(startTime, endTime, types, (Subscriber) o);
    }
}
