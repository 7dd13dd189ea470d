/*
 * Wraps a single payload of type T in the inherited common response fields.
 */
package com.app.boogoo.bean;

public class CommonParseBean<T> extends CommonBean {
    public T data;

    @Override
    public String toString() {
        return "CommonParseBean{" +
                "data=" + data +
                '}';
    }
}
