/*
 * Extends LiveVideoBean with room, viewer count, server address, live state and os fields for a
 * live session, all as strings.
 */
package com.app.boogoo.bean;

public class LiveBean extends LiveVideoBean{
    public String roomid;
    public String roomidx;
    public String onlinenum;
    public String roomserverip;
    public String livestate;
    public String rtmpserverip;
    public String os;

    @Override
    public String toString() {
        // Lists only the fields declared here; none of the inherited LiveVideoBean fields appear.
        return "LiveBean{" +
                "roomid='" + roomid + '\'' +
                ", roomidx='" + roomidx + '\'' +
                ", onlinenum='" + onlinenum + '\'' +
                ", roomserverip='" + roomserverip + '\'' +
                ", livestate='" + livestate + '\'' +
                ", rtmpserverip='" + rtmpserverip + '\'' +
                ", os='" + os + '\'' +
                '}';
    }
}
