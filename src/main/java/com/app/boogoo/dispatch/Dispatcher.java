/*
 * One varargs method that each dispatcher implements to act on values.
 */
package com.app.boogoo.dispatch;

public interface Dispatcher<T> {
    void dispatch(T... params);
}
