/*
 * Carries two separate lists of the same element type T, dataDT and dataJCHG, beside the inherited
 * common response fields.
 */
package com.app.boogoo.bean;

import java.util.List;

public class CommonParseDoubleList<T> extends CommonBean {
    public List<T> dataDT;
    public List<T> dataJCHG;

    @Override
    public String toString() {
        return "CommonParseDoubleList{" +
                "dataDT=" + dataDT +
                ", dataJCHG=" + dataJCHG +
                '}';
    }
}
