package com.app.boogoo.bean;

/**
 * A push payload as push2.PushHandler parses it: pushcode (the key push.PushHandler reads too)
 * picks the screen; type, anchorid, url and data (a JSON text) are its arguments.
 */
public class PushBean {
    private int pushcode;
    private int type;
    private String anchorid;
    private String url;
    private String data;

    public int getPushCode() {
        return pushcode;
    }

    public int getType() {
        return type;
    }

    public String getAnchorid() {
        return anchorid;
    }

    public String getUrl() {
        return url;
    }

    public String getData() {
        return data;
    }
}
