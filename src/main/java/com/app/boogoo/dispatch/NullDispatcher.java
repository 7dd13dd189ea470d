/*
 * Dispatcher that ignores every call and its arguments.
 */
package com.app.boogoo.dispatch;

public class NullDispatcher implements Dispatcher {
    @Override
    public void dispatch(Object... params) {

    }
}
