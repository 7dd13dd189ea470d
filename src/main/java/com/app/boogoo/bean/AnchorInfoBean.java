/*
 * Parcelable profile of a live anchor: ids, nickname, avatar and background image, room and server
 * addresses, relationship flags, counters and a list of image strings. It can be passed in intents
 * between components. writeToParcel and the Parcel constructor must stay in step: each field is
 * written and read back in one fixed order, and CREATOR is the factory Android calls to rebuild
 * instances.
 */
package com.app.boogoo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AnchorInfoBean implements Parcelable{

    private String anchorid;
    private String idx;
    private String nickname;
    private String headurl;
    private String backgroundmap;
    private String sex;
    private String roomid;
    private String roomidx;
    private String introduce;
    private String roomserverip;
    private String rtmpserverip;
    /**
     * Every field is a String, including counts and flags such as isfriend, follow and fansNum, so
     * values keep whatever text form they were given.
     */
    private String sign;
    private String isfriend;
    private String follow;
    private String fansNum;
    private String popularity;
    private String sendreward;
    private List<String> imglist;

    public String getAnchorid() {
        return anchorid;
    }

    public void setAnchorid(String anchorid) {
        this.anchorid = anchorid;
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

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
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

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getIsfriend() {
        return isfriend;
    }

    public void setIsfriend(String isfriend) {
        this.isfriend = isfriend;
    }

    public String getFollow() {
        return follow;
    }

    public void setFollow(String follow) {
        this.follow = follow;
    }

    public String getFansNum() {
        return fansNum;
    }

    public void setFansNum(String fansNum) {
        this.fansNum = fansNum;
    }

    public String getPopularity() {
        return popularity;
    }

    public void setPopularity(String popularity) {
        this.popularity = popularity;
    }

    public String getSendreward() {
        return sendreward;
    }

    public void setSendreward(String sendreward) {
        this.sendreward = sendreward;
    }

    public List<String> getImglist() {
        return imglist;
    }

    public void setImglist(List<String> imglist) {
        this.imglist = imglist;
    }

    public String getBackgroundmap() {
        return backgroundmap;
    }

    public void setBackgroundmap(String backgroundmap) {
        this.backgroundmap = backgroundmap;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order, with backgroundmap fifth right after headurl, must match the read order
        // in the Parcel constructor exactly. Adding, removing or reordering a field on only one
        // side would shift every later value into the wrong field.
        dest.writeString(this.anchorid);
        dest.writeString(this.idx);
        dest.writeString(this.nickname);
        dest.writeString(this.headurl);
        dest.writeString(this.backgroundmap);
        dest.writeString(this.sex);
        dest.writeString(this.roomid);
        dest.writeString(this.roomidx);
        dest.writeString(this.introduce);
        dest.writeString(this.roomserverip);
        dest.writeString(this.rtmpserverip);
        dest.writeString(this.sign);
        dest.writeString(this.isfriend);
        dest.writeString(this.follow);
        dest.writeString(this.fansNum);
        dest.writeString(this.popularity);
        dest.writeString(this.sendreward);
        // writeStringList writes a null list as a -1 length, and createStringArrayList turns that
        // back into null, so a missing image list stays null after unparcelling.
        dest.writeStringList(this.imglist);
    }

    /**
     * No-arg constructor for building an empty bean and filling it through setters.
     */
    public AnchorInfoBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Being protected, outside code
     * rebuilds instances through CREATOR.
     */
    protected AnchorInfoBean(Parcel in) {
        this.anchorid = in.readString();
        this.idx = in.readString();
        this.nickname = in.readString();
        this.headurl = in.readString();
        this.backgroundmap = in.readString();
        this.sex = in.readString();
        this.roomid = in.readString();
        this.roomidx = in.readString();
        this.introduce = in.readString();
        this.roomserverip = in.readString();
        this.rtmpserverip = in.readString();
        this.sign = in.readString();
        this.isfriend = in.readString();
        this.follow = in.readString();
        this.fansNum = in.readString();
        this.popularity = in.readString();
        this.sendreward = in.readString();
        this.imglist = in.createStringArrayList();
    }

    /**
     * Android calls this factory to unparcel the class. newArray only allocates an array of nulls
     * for the given size.
     */
    public static final Parcelable.Creator<AnchorInfoBean> CREATOR = new Parcelable.Creator<AnchorInfoBean>() {
        @Override
        public AnchorInfoBean createFromParcel(Parcel source) {
            return new AnchorInfoBean(source);
        }

        @Override
        public AnchorInfoBean[] newArray(int size) {
            return new AnchorInfoBean[size];
        }
    };
}
