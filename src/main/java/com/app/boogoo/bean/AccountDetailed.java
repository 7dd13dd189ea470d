/*
 * Serializable record for one account detail line: a live broadcast's name, cover and diamond
 * amounts, its time split into month, date, time and weekday strings, a price, an HTML string and
 * a coin transaction text. It holds only plain fields with getters and setters, so it can be
 * passed whole between screens.
 */
package com.app.boogoo.bean;

import java.io.Serializable;

public class AccountDetailed implements Serializable{

    private String BroadcastId;//直播id
    private String Name;//名称
    /**
     * Amounts are held as text, so callers must parse them before doing any arithmetic.
     */
    private String Diamonds;
    private String PinkDiamonds;
    private String CoverUrl;//封面图片地址
    /**
     * A long here, so the timestamp isn't cut to 32 bits as it would be in an int.
     */
    private long TimeId;//时间戳
    private String Month;//月
    private String Date;//日期
    private String Time;//时间
    private String WeekDay;//星期
    /**
     * Defaults to false, so a row stays unclickable until setClickable(true) is called.
     */
    private boolean clickable;
    private String price;//价格
    /**
     * Holds raw HTML text and isn't parsed or checked in this class.
     */
    private String htmlStr;

    public String getBroadcastId() {
        return BroadcastId;
    }

    public void setBroadcastId(String broadcastId) {
        BroadcastId = broadcastId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getDiamonds() {
        return Diamonds;
    }

    public void setDiamonds(String diamonds) {
        Diamonds = diamonds;
    }

    public String getPinkDiamonds() {
        return PinkDiamonds;
    }

    public void setPinkDiamonds(String pinkDiamonds) {
        PinkDiamonds = pinkDiamonds;
    }

    public String getCoverUrl() {
        return CoverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        CoverUrl = coverUrl;
    }

    public long getTimeId() {
        return TimeId;
    }

    public void setTimeId(long timeId) {
        TimeId = timeId;
    }

    public String getMonth() {
        return Month;
    }

    public void setMonth(String month) {
        Month = month;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getWeekDay() {
        return WeekDay;
    }

    public void setWeekDay(String weekDay) {
        WeekDay = weekDay;
    }

    public String getHtmlStr() {
        return htmlStr;
    }

    public void setHtmlStr(String htmlStr) {
        this.htmlStr = htmlStr;
    }

    /**
     * Declared after the accessors but still a normal instance field, so it is serialized with the
     * rest.
     */
    private String Content;//波币交易明细

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }
}
