/*
 * Carries cover details for a room as public string fields; toString prints only roomid and
 * barcover, in that order.
 */
package com.app.boogoo.bean;

public class CoverInfoBean {
    public String barcover;
    public String roomid;
    public String introduce;
    public String productname;
    public String brandname;
    public String brandid;
    public String nextdate;
    public String productid;

    @Override
    public String toString() {
        return "ConverInfoBean=[" +
                "roomid=" + roomid +
                ",barcover=" + barcover +
                "]";
    }
}
