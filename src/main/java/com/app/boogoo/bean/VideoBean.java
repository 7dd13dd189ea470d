/*
 * Extends LiveVideoBean with public string fields for play details and a first-item flag.
 */
package com.app.boogoo.bean;

public class VideoBean extends LiveVideoBean {

    public String addtime;
    public String playnum;
    public String playaddress;
    public String videoid;
    public String date;
    public String time;
    public String year;
    public String durations;

    public boolean isFirst;


}
