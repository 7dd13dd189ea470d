/*
 * Dispatcher that ignores every call and its arguments.
 */
package com.app.boogoo.dispatch;

public class NoopDispatcher implements Dispatcher {
    @Override
    public void dispatch(Object... params) {

    }
}
