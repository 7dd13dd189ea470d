/*
 * Common profile and stream data for a live or recorded entry. type defaults to TYPE_LIVE, and
 * sex, isticket, ticketprice and isv default to "0" until overwritten.
 */
package com.app.boogoo.bean;

import java.io.Serializable;
import java.util.List;

public class LiveVideoBean implements Serializable {

    /**
     * Values for type: 1 for live and 2 for recorded.
     */
    public static final int TYPE_LIVE = 1;
    public static final int TYPE_RECORD = 2;

    public String userid;
    public String nickname;
    public String sex="0";
    public String headurl;
    public int type = TYPE_LIVE;
    public String isticket = "0";
    public String ticketprice = "0";

    public String isv="0";
    public String idx;
    public String weight;
    public String height;
    public String bhw;
    public String hometown;
    public String sign;
    public String shopurl;
    /**
     * Java serialization of this bean needs the assigned list to be serializable; the field is
     * null until set.
     */
    public List<String> imglist;
    public String introduce;
    public String barcoverurl;
    public String ispwdroom;
    public String password;
    public String lookNum;
    public String showtime;
    public String area;
    public String fansnum;
    public String productname;
    public String pictureurl;
}
