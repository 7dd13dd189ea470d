package com.app.boogoo.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The profile shown in the personal info dialogs, filled from a live room's anchor or video and
 * passed in the dialog arguments as a Serializable. pics starts empty; the head image goes first.
 */
public class BasicUserInfoModel implements Serializable {
    public String Userid;
    public String idx;
    public String nickname;
    public String headurl;
    public String sign;
    public String sex;
    public String area;
    public String height;
    public String weight;
    public String bhw;
    public List<String> pics = new ArrayList<>();
}
