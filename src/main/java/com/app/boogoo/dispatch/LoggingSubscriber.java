/*
 * Base RxJava subscriber that ignores completion and prints and logs any error's stack trace and
 * message, leaving onNext to subclasses.
 */
package com.app.boogoo.dispatch;

import com.app.libcommon.util.LogUtils;

import rx.Subscriber;

public abstract class LoggingSubscriber<T> extends Subscriber<T> {
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        LogUtils.error("TAG", e.getMessage());
    }
}
