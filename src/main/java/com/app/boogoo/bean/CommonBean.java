/*
 * Base of the response beans shown here, giving each a code that starts as "-1" until set, two
 * message strings, a time, a version and several flags and counters.
 */
package com.app.boogoo.bean;

import java.io.Serializable;

public class CommonBean implements Serializable {
    public String code = "-1";
    public String message;
    public String msg;
    public long time;
    public int version;
    public boolean isFirst;
    public int isLive;
    public int index;
    public String title;


    @Override
    public String toString() {
        // Prints code through version only; isFirst, isLive, index and title are left out.
        return "CommonModel{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", msg='" + msg + '\'' +
                ", time=" + time +
                ",version=" + version +
                '}';
    }
}
