/*
 * Represents a followed or followable user with public fields and a list of TagBean tags. It
 * extends BaseObservable for data binding, but assigning a field here raises no change
 * notification.
 */
package com.app.boogoo.bean;

import android.databinding.BaseObservable;

import java.util.List;

public class FocusBean extends BaseObservable{
    public String userid;
    public String nickname;
    public String sex;
    public String headurl;
    /**
     * An int, unlike most fields here.
     */
    public int isfollow;
    public String sign;
    public String isv = "0";
    public List<TagBean> taglist;

    @Override
    public String toString() {
        // isfollow is printed inside quotes even though it is an int.
        return "FocusBean{" +
                "userid='" + userid + '\'' +
                ", nickname='" + nickname + '\'' +
                ", sex='" + sex + '\'' +
                ", headurl='" + headurl + '\'' +
                ", isfollow='" + isfollow + '\'' +
                ", sign='" + sign + '\'' +
                ", isv='" + isv + '\'' +
                ", taglist=" + taglist +
                '}';
    }
}
