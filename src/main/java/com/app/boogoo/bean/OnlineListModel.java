package com.app.boogoo.bean;

/**
 * A viewer of a live room, as the room's online list and gift lines carry it.
 */
public class OnlineListModel {
    public int uid;
    public String name;
    public String headphoto;
    public int sex;
    public int role;
    public String isv;

    /**
     * A viewer joined (kind 0) or left (any other kind); online is the room's viewer count.
     */
    public static class OnlineNotice {
        public int kind;
        public int online;
        public OnlineListModel user;
    }
}
