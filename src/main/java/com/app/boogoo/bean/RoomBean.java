/*
 * Describes one live room: its ids, server ip and port, streaming addresses, name, type, ticket,
 * password, shop URL and an attached BasicUserInfoDBModel, plus running counters. Most members are
 * plain getters and setters. addLiveNum and addLivecoin change their counters in place instead of
 * replacing them. The class is Serializable, so any non-null userInfoDBModel must itself be
 * Serializable or Java serialization of the room fails.
 */
package com.app.boogoo.bean;

import com.app.boogoo.db.model.BasicUserInfoDBModel;

import java.io.Serializable;

public class RoomBean implements Serializable {

    /**
     * roomid and port are ints, while liveid and idx are strings.
     */
    private int roomid;
    private String converUrl;
    private String roomserverip;
    private String rtmpaddress;
    private String rtmpwatchaddress;
    private String liveid;
    private String name;
    private String idx;
    private String ip;
    /**
     * Stays 0 until setPort is called.
     */
    private int port;
    private String roomType;
    /**
     * liveNum, likenum and livecoin all start at 0. Only liveNum and livecoin have increment
     * methods; likenum changes only through setLikenum.
     */
    private int liveNum = 0;
    /**
     * Starts as the literal string "00:00:01" rather than a parsed duration; setLivetime replaces
     * the whole string.
     */
    private String livetime ="00:00:01";
    private String ticket;
    private String password;
    private int likenum=0;
    private int livecoin = 0;
    private String shopUrl;
    /**
     * Null until setUserInfoDBModel is called; toString prints it through its own toString.
     */
    private BasicUserInfoDBModel userInfoDBModel;

    public String getTicket() {
        return ticket;
    }

    /**
     * Overwrites the count outright, whereas addLiveNum adds one to the current value.
     */
    public void setLiveNum(int liveNum) {
        this.liveNum = liveNum;
    }

    public int getLikenum() {
        return likenum;
    }

    public void setLikenum(int likenum) {
        this.likenum = likenum;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getLivetime() {
        return livetime;
    }

    public void setLivetime(String livetime) {
        this.livetime = livetime;
    }

    public int getLiveNum() {
        return liveNum;
    }

    /**
     * Adds one per call; for example, starting from 0, three calls give 3. Only setLiveNum resets
     * it.
     */
    public void addLiveNum() {
        liveNum++;
    }

    /**
     * Adds coin as given, so a negative value lowers the total. Int addition wraps past
     * Integer.MAX_VALUE to a negative number.
     */
    public void addLivecoin(int coin){
        livecoin+=coin;
    }

    public int getLivecoin() {
        return livecoin;
    }

    public BasicUserInfoDBModel getUserInfoDBModel() {
        return userInfoDBModel;
    }

    public void setUserInfoDBModel(BasicUserInfoDBModel userInfoDBModel) {
        this.userInfoDBModel = userInfoDBModel;
    }

    public int getRoomid() {
        return roomid;
    }


    public String getIdx() {
        return idx;
    }

    public void setIdx(String idx) {
        this.idx = idx;
    }

    public void setRoomid(int roomid) {
        this.roomid = roomid;
    }

    public String getRoomserverip() {
        return roomserverip;
    }

    public void setRoomserverip(String roomserverip) {
        this.roomserverip = roomserverip;
    }

    public String getRtmpaddress() {
        return rtmpaddress;
    }

    public void setRtmpaddress(String rtmpaddress) {
        this.rtmpaddress = rtmpaddress;
    }

    public String getRtmpwatchaddress() {
        return rtmpwatchaddress;
    }

    public void setRtmpwatchaddress(String rtmpwatchaddress) {
        this.rtmpwatchaddress = rtmpwatchaddress;
    }

    public String getLiveid() {
        return liveid;
    }

    public void setLiveid(String liveid) {
        this.liveid = liveid;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRoomType() {
        return roomType;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public String getShopUrl() {
        return shopUrl;
    }

    public void setShopUrl(String shopUrl) {
        this.shopUrl = shopUrl;
    }

    public String getConverUrl() {
        return converUrl;
    }

    public void setConverUrl(String converUrl) {
        this.converUrl = converUrl;
    }

    /**
     * Lists every field in declaration order. Null string fields print as the text null.
     */
    @Override
    public String toString() {
        return "RoomBean{" +
                "roomid=" + roomid +
                ", converUrl='" + converUrl + '\'' +
                ", roomserverip='" + roomserverip + '\'' +
                ", rtmpaddress='" + rtmpaddress + '\'' +
                ", rtmpwatchaddress='" + rtmpwatchaddress + '\'' +
                ", liveid='" + liveid + '\'' +
                ", name='" + name + '\'' +
                ", idx='" + idx + '\'' +
                ", ip='" + ip + '\'' +
                ", port=" + port +
                ", roomType='" + roomType + '\'' +
                ", liveNum=" + liveNum +
                ", livetime='" + livetime + '\'' +
                ", ticket='" + ticket + '\'' +
                ", password='" + password + '\'' +
                ", likenum=" + likenum +
                ", livecoin=" + livecoin +
                ", shopUrl='" + shopUrl + '\'' +
                ", userInfoDBModel=" + userInfoDBModel +
                '}';
    }
}
