package com.app.boogoo.repository.impl;

import e.d_2;
import e.j;

final class SystemMessagesOnSubscribe implements d_2.a_2 {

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

    public static d_2.a_2 create(MessageRepositoryImpl repository,
                                 long startTime, long endTime, String[] types) {
        return new SystemMessagesOnSubscribe(repository, startTime, endTime, types);
    }

    @Override
    public void call(Object o) {
        repository.loadSystemMessages(startTime, endTime, types, (j) o);
    }
}
