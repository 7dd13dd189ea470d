/*
 * Flattens a user, room and video entry into one list item that can be passed both as an Android
 * Parcelable and through Java serialization. Fields are private with getter and setter pairs. The
 * Parcel constructor and writeToParcel move every field in one fixed order, and CREATOR ties that
 * constructor to the framework. getMainListBean builds an instance from an EnterLiveRoomBean by
 * copying a subset of its values. Any field added here needs matching lines in writeToParcel and
 * the Parcel constructor at the same position, or every later field reads back shifted.
 */
package com.app.boogoo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization ignores writeToParcel and writes all non-transient fields itself, so imglist
 * must hold a serializable list for that path.
 */
public class MainListBean implements Parcelable, Serializable {
    private String userid;
    private String broadcastid;
    private String idx;
    private String nickname;
    private String headurl;
    /**
     * Held as a single String here rather than a list of tags, and parcelled with writeString like
     * the other text fields.
     */
    private String taglist;
    private String area;
    private String livestate;
    private String os;
    private String sign;
    private String hometown;
    /**
     * fansnum and type are the only int fields; both default to 0 and travel with writeInt, so
     * both sides of the parcel must keep them as ints.
     */
    private int fansnum;
    private int type;
    private String sex;
    private String weight;
    private String height;
    private String bhw;
    /**
     * Passed by reference through setImglist and getImglist, so a caller editing the returned list
     * edits this bean's list. After a parcel round trip it is a new list built by
     * createStringArrayList.
     */
    private List<String> imglist;
    private String shopurl;
    private String isv;

    /**
     * getMainListBean fills the room and server fields below except introduce and onlinenum, which
     * arrive only by setter or parcel.
     */
    private String roomid;
    private String roomidx;
    private String introduce;
    private String onlinenum;
    private String roomserverip;
    private String rtmpserverip;

    /**
     * getMainListBean copies none of the video fields from videoid to durations; they are set
     * directly or restored from a parcel.
     */
    private String videoid;
    private String barcoverurl;
    private String playnum;
    private String brandname;
    private String playaddress;
    private String durations;

    private String popularity;//人气

    public String getPopularity() {
        return popularity;
    }

    public void setPopularity(String popularity) {
        this.popularity = popularity;
    }

    /**
     * Starts false and is the first value in the parcel, written as one byte.
     */
    private boolean hasVideo=false;

    public boolean isHasVideo() {
        return hasVideo;
    }

    public void setHasVideo(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }


    public MainListBean() {
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them, since a Parcel carries no field
     * names: one byte, then strings, two ints, a string list and more strings, 35 values in all.
     * For example, reading type before fansnum would swap the two ints, and skipping one
     * readString would shift every later string into the wrong field.
     */
    protected MainListBean(Parcel in) {
        // Any nonzero byte counts as true; writeToParcel writes only 1 or 0.
        hasVideo = in.readByte() != 0;
        userid = in.readString();
        broadcastid = in.readString();
        idx = in.readString();
        nickname = in.readString();
        headurl = in.readString();
        // pictureurl comes sixth here even though the field is declared near the end of the class;
        // only its place in the parcel order matters.
        pictureurl = in.readString();
        taglist = in.readString();
        area = in.readString();
        livestate = in.readString();
        os = in.readString();
        sign = in.readString();
        hometown = in.readString();
        fansnum = in.readInt();
        type = in.readInt();
        sex = in.readString();
        weight = in.readString();
        height = in.readString();
        bhw = in.readString();
        // Must stay paired with writeStringList at the same position.
        imglist = in.createStringArrayList();
        shopurl = in.readString();
        isv = in.readString();
        roomid = in.readString();
        roomidx = in.readString();
        introduce = in.readString();
        onlinenum = in.readString();
        roomserverip = in.readString();
        rtmpserverip = in.readString();
        videoid = in.readString();
        barcoverurl = in.readString();
        playnum = in.readString();
        brandname = in.readString();
        playaddress = in.readString();
        durations = in.readString();
        popularity = in.readString();
    }

    /**
     * Copies 18 values from an EnterLiveRoomBean into a fresh instance: identity, room and server
     * addresses, profile text, fansnum and imglist. Everything else keeps its default of null, 0
     * or false, including broadcastid, livestate, type, pictureurl, the video fields, popularity
     * and hasVideo. A null bean throws NullPointerException on the first getter call.
     */
    public static MainListBean getMainListBean(EnterLiveRoomBean bean) {
        MainListBean model = new MainListBean();
        model.setUserid(bean.getUserid());
        model.setIdx(bean.getIdx());
        model.setNickname(bean.getNickname());
        model.setHeadurl(bean.getHeadurl());
        model.setRoomid(bean.getRoomid());
        model.setRoomidx(bean.getRoomidx());
        model.setRoomserverip(bean.getRoomserverip());
        model.setRtmpserverip(bean.getRtmpserverip());
        model.setIsv(bean.getIsv());
        model.setShopurl(bean.getShopurl());
        model.setFansnum(bean.getFansnum());
        model.setHometown(bean.getHometown());
        model.setSign(bean.getSign());
        model.setSex(bean.getSex());
        model.setWeight(bean.getWeight());
        model.setHeight(bean.getHeight());
        model.setBhw(bean.getBhw());
        // The list reference is shared with the source bean, not copied.
        model.setImglist(bean.getImglist());
        return model;
    }


    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getIdx() {
        return idx;
    }

    public void setIdx(String idx) {
        this.idx = idx;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadurl() {
        return headurl;
    }

    public void setHeadurl(String headurl) {
        this.headurl = headurl;
    }

    public String getTaglist() {
        return taglist;
    }

    public void setTaglist(String taglist) {
        this.taglist = taglist;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getLivestate() {
        return livestate;
    }

    public void setLivestate(String livestate) {
        this.livestate = livestate;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getRoomid() {
        return roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public String getRoomidx() {
        return roomidx;
    }

    public void setRoomidx(String roomidx) {
        this.roomidx = roomidx;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getOnlinenum() {
        return onlinenum;
    }

    public void setOnlinenum(String onlinenum) {
        this.onlinenum = onlinenum;
    }

    public String getRoomserverip() {
        return roomserverip;
    }

    public void setRoomserverip(String roomserverip) {
        this.roomserverip = roomserverip;
    }

    public String getRtmpserverip() {
        return rtmpserverip;
    }

    public void setRtmpserverip(String rtmpserverip) {
        this.rtmpserverip = rtmpserverip;
    }

    public String getBarcoverurl() {
        return barcoverurl;
    }

    public void setBarcoverurl(String barcoverurl) {
        this.barcoverurl = barcoverurl;
    }

    public String getPlaynum() {
        return playnum;
    }

    public void setPlaynum(String playnum) {
        this.playnum = playnum;
    }

    public String getBrandname() {
        return brandname;
    }

    public void setBrandname(String brandname) {
        this.brandname = brandname;
    }

    public String getPlayaddress() {
        return playaddress;
    }

    public void setPlayaddress(String playaddress) {
        this.playaddress = playaddress;
    }

    public String getBroadcastid() {
        return broadcastid;
    }

    public void setBroadcastid(String broadcastid) {
        this.broadcastid = broadcastid;
    }

    public String getHometown() {
        return hometown;
    }

    public void setHometown(String hometown) {
        this.hometown = hometown;
    }

    public int getFansnum() {
        return fansnum;
    }

    public void setFansnum(int fansnum) {
        this.fansnum = fansnum;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getBhw() {
        return bhw;
    }

    public void setBhw(String bhw) {
        this.bhw = bhw;
    }

    public List<String> getImglist() {
        return imglist;
    }

    public void setImglist(List<String> imglist) {
        this.imglist = imglist;
    }

    public String getShopurl() {
        return shopurl;
    }

    public void setShopurl(String shopurl) {
        this.shopurl = shopurl;
    }

    public String getIsv() {
        return isv;
    }

    public void setIsv(String isv) {
        this.isv = isv;
    }

    public String getVideoid() {
        return videoid;
    }

    public void setVideoid(String videoid) {
        this.videoid = videoid;
    }

    private String pictureurl;

    public String getPictureurl() {
        return pictureurl;
    }

    public void setPictureurl(String pictureurl) {
        this.pictureurl = pictureurl;
    }

    public String getDurations() {
        return durations;
    }

    public void setDurations(String durations) {
        this.durations = durations;
    }

    /**
     * Leaves out hasVideo, pictureurl, shopurl, isv, videoid, durations and popularity, so log
     * output built from it won't show those values.
     */
    @Override
    public String toString() {
        return "MainListBean{" +
                "userid='" + userid + '\'' +
                ", broadcastid='" + broadcastid + '\'' +
                ", idx='" + idx + '\'' +
                ", nickname='" + nickname + '\'' +
                ", headurl='" + headurl + '\'' +
                ", taglist='" + taglist + '\'' +
                ", area='" + area + '\'' +
                ", livestate='" + livestate + '\'' +
                ", os='" + os + '\'' +
                ", sign='" + sign + '\'' +
                ", hometown='" + hometown + '\'' +
                ", fansnum=" + fansnum +
                ", type=" + type +
                ", sex='" + sex + '\'' +
                ", weight='" + weight + '\'' +
                ", height='" + height + '\'' +
                ", bhw='" + bhw + '\'' +
                ", imglist=" + imglist +
                ", roomid='" + roomid + '\'' +
                ", roomidx='" + roomidx + '\'' +
                ", introduce='" + introduce + '\'' +
                ", onlinenum='" + onlinenum + '\'' +
                ", roomserverip='" + roomserverip + '\'' +
                ", rtmpserverip='" + rtmpserverip + '\'' +
                ", barcoverurl='" + barcoverurl + '\'' +
                ", playnum='" + playnum + '\'' +
                ", brandname='" + brandname + '\'' +
                ", playaddress='" + playaddress + '\'' +
                '}';
    }

    /**
     * Returns 0 because the parcel holds only strings, ints, a byte and a string list, with no
     * file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 35 values in the order the Parcel constructor reads them. flags is not used, so
     * every write context produces the same sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // hasVideo goes out as byte 1 for true and 0 for false, matching the != 0 test on read.
        dest.writeByte(this.hasVideo ? (byte) 1 : (byte) 0);
        dest.writeString(this.userid);
        dest.writeString(this.broadcastid);
        dest.writeString(this.idx);
        dest.writeString(this.nickname);
        dest.writeString(this.headurl);
        dest.writeString(this.pictureurl);
        dest.writeString(this.taglist);
        dest.writeString(this.area);
        dest.writeString(this.livestate);
        dest.writeString(this.os);
        dest.writeString(this.sign);
        dest.writeString(this.hometown);
        // fansnum and then type are the two ints after hometown, mirrored in the constructor.
        dest.writeInt(this.fansnum);
        dest.writeInt(this.type);
        dest.writeString(this.sex);
        dest.writeString(this.weight);
        dest.writeString(this.height);
        dest.writeString(this.bhw);
        // writeStringList accepts a null imglist, and createStringArrayList then reads it back as
        // null.
        dest.writeStringList(this.imglist);
        dest.writeString(this.shopurl);
        dest.writeString(this.isv);
        dest.writeString(this.roomid);
        dest.writeString(this.roomidx);
        dest.writeString(this.introduce);
        dest.writeString(this.onlinenum);
        dest.writeString(this.roomserverip);
        dest.writeString(this.rtmpserverip);
        dest.writeString(this.videoid);
        dest.writeString(this.barcoverurl);
        dest.writeString(this.playnum);
        dest.writeString(this.brandname);
        dest.writeString(this.playaddress);
        dest.writeString(this.durations);
        dest.writeString(this.popularity);
    }

    /**
     * Lets the framework rebuild instances from a parcel through the protected constructor and
     * allocate typed arrays of the given size; Parcelable classes must expose this public static
     * CREATOR field.
     */
    public static final Creator<MainListBean> CREATOR = new Creator<MainListBean>() {
        @Override
        public MainListBean createFromParcel(Parcel in) {
            return new MainListBean(in);
        }

        @Override
        public MainListBean[] newArray(int size) {
            return new MainListBean[size];
        }
    };
}
