/*
 * Handler holding its listener only through a weak reference and forwarding each message to it;
 * once the listener has been collected, messages are silently dropped.
 */
package com.app.boogoo.handler;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 不影响传进来 MessageListener 的 GC Handler，防止产生内存泄漏。
 */
public class WeakMessageHandler<T extends MessageListener> extends Handler {

    private final WeakReference<T> listener;

    public WeakMessageHandler(T listener) {
        this.listener = new WeakReference<>(listener);
    }

    @Override
    public void handleMessage(Message msg) {
        MessageListener listener = this.listener.get();
        if (listener != null) {
            listener.onMessage(msg);
        }
    }

}
