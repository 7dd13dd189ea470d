/*
 * A flat, getter-only record. The profile fields, userid through introduce, sit beside two groups
 * that apply by type: the room fields and the video fields.
 */
package com.app.boogoo.bean;

import java.util.List;

/**
 * Whether a user is broadcasting (getUserIsBroadcast, and push code 20012): type 1 is a live
 * room (roomid, roomserverip "host:port", rtmpserverip), type 2 a recorded video.
 */
public class UserIsBroadcastBean {
    /**
     * An int, so it stays 0 when never set, which matches neither kind.
     */
    private int type;
    private String userid;
    private String idx;
    private String nickname;
    private String headurl;
    private String sex;
    private String height;
    private String weight;
    private String bhw;
    private String area;
    /**
     * Stays null when never set, so check it before iterating.
     */
    private List<String> imglist;
    private String introduce;
    /**
     * roomid through rtmpserverip go with type 1; roomid is an int that defaults to 0, while the
     * server addresses are Strings.
     */
    private int roomid;
    private String roomserverip;
    private String rtmpserverip;
    /**
     * videoid through durations go with type 2 and are all Strings, playnum included, so any
     * counting needs parsing first.
     */
    private String videoid;
    private String barcoverurl;
    private String playnum;
    private String playaddress;
    private String durations;

    public int getType() {
        return type;
    }

    public String getUserid() {
        return userid;
    }

    public String getIdx() {
        return idx;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadurl() {
        return headurl;
    }

    public String getSex() {
        return sex;
    }

    public String getHeight() {
        return height;
    }

    public String getWeight() {
        return weight;
    }

    public String getBhw() {
        return bhw;
    }

    public String getArea() {
        return area;
    }

    public List<String> getImglist() {
        return imglist;
    }

    public String getIntroduce() {
        return introduce;
    }

    public int getRoomid() {
        return roomid;
    }

    public String getRoomserverip() {
        return roomserverip;
    }

    public String getRtmpserverip() {
        return rtmpserverip;
    }

    public String getVideoid() {
        return videoid;
    }

    public String getBarcoverurl() {
        return barcoverurl;
    }

    public String getPlaynum() {
        return playnum;
    }

    public String getPlayaddress() {
        return playaddress;
    }

    public String getDurations() {
        return durations;
    }
}
