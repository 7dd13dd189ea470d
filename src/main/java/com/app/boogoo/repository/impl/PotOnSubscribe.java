package com.app.boogoo.repository.impl;

import e.d_2;
import e.j;

final class PotOnSubscribe implements d_2.a_2 {

    private final MessageRepositoryImpl repository;

    private PotOnSubscribe(MessageRepositoryImpl repository) {
        this.repository = repository;
    }

    public static d_2.a_2 create(MessageRepositoryImpl repository) {
        return new PotOnSubscribe(repository);
    }

    @Override
    public void call(Object o) {
        repository.loadPot((j) o);
    }
}
