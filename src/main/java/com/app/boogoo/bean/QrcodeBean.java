/*
 * A generic holder that pairs an int pushcode with a data payload of type T.
 */
package com.app.boogoo.bean;

public class QrcodeBean<T> {
    public int pushcode;
    public T data;
}
