/*
 * Holds an anchor's profile, room connection data and videos, and can only be read. The parser
 * fills the private fields directly, since there are no setters or constructors. Apart from
 * fansnum, every profile value is text, including weight, height and the ids, so comparing or
 * adding them needs parsing first.
 */
package com.app.boogoo.bean;

import java.util.List;

/**
 * An anchor's room and videos (getAnchorVideoRoomMess), with the fields MainListBean copies.
 */
public class EnterLiveRoomBean {
    private String userid;
    private String idx;
    private String nickname;
    private String headurl;
    /**
     * roomid and roomidx are two separate text values; nothing here derives one from the other.
     */
    private String roomid;
    private String roomidx;
    /**
     * The server addresses are stored as text exactly as received; nothing here splits or checks
     * them.
     */
    private String roomserverip;
    private String rtmpserverip;
    private String isv;
    private String shopurl;
    /**
     * This is an int, so a missing value reads as 0 rather than null.
     */
    private int fansnum;
    private String hometown;
    private String sign;
    private String sex;
    private String weight;
    private String height;
    private String bhw;
    /**
     * Like videolist, this is never initialised here, so it is null when the answer lacks it.
     */
    private List<String> imglist;
    private List<VideolistBean> videolist;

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

    public String getRoomid() {
        return roomid;
    }

    public String getRoomidx() {
        return roomidx;
    }

    public String getRoomserverip() {
        return roomserverip;
    }

    public String getRtmpserverip() {
        return rtmpserverip;
    }

    public String getIsv() {
        return isv;
    }

    public String getShopurl() {
        return shopurl;
    }

    public int getFansnum() {
        return fansnum;
    }

    public String getHometown() {
        return hometown;
    }

    public String getSign() {
        return sign;
    }

    public String getSex() {
        return sex;
    }

    public String getWeight() {
        return weight;
    }

    public String getHeight() {
        return height;
    }

    public String getBhw() {
        return bhw;
    }

    public List<String> getImglist() {
        return imglist;
    }

    public List<VideolistBean> getVideolist() {
        return videolist;
    }

    /**
     * One video of the anchor. playnum and durations are text, so ordering by plays or by length
     * needs them parsed to numbers first.
     */
    public static class VideolistBean {
        private String videoid;
        private String introduce;
        private String barcoverurl;
        private String area;
        private String playnum;
        private String durations;
        private String playaddress;
        private String brandname;

        public String getVideoid() {
            return videoid;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getBarcoverurl() {
            return barcoverurl;
        }

        public String getArea() {
            return area;
        }

        public String getPlaynum() {
            return playnum;
        }

        public String getDurations() {
            return durations;
        }

        public String getPlayaddress() {
            return playaddress;
        }

        public String getBrandname() {
            return brandname;
        }
    }
}
