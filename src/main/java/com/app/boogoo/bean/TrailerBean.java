package com.app.boogoo.bean;

/**
 * A coming live of an anchor (getHomePageBroadcastList). isnotice is 1 when the user asked to be
 * reminded.
 */
public class TrailerBean {
    private String anchorid;
    private String anchorname;
    private String headurl;
    private String introduce;
    private String nextdate;
    private int isnotice;

    public String getAnchorid() {
        return anchorid;
    }

    public String getAnchorname() {
        return anchorname;
    }

    public String getHeadurl() {
        return headurl;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getNextdate() {
        return nextdate;
    }

    public int getIsnotice() {
        return isnotice;
    }
}
