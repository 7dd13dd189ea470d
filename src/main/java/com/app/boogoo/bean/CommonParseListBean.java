/*
 * Wraps a list payload of type T in the inherited common response fields.
 */
package com.app.boogoo.bean;

import java.util.List;

public class CommonParseListBean<T> extends CommonBean {

    public List<T> data;

    @Override
    public String toString() {
        return "CommonParseListBean{" +
                "data=" + data +
                '}';
    }
}
