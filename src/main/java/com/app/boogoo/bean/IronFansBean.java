/*
 * Holds one fan entry as six strings: Idx, second user id, nickname, head URL, sex and sign. Each
 * is reached through a getter and setter pair that stores and returns the value unchanged. No
 * value is validated, so null or empty strings pass straight through to whoever reads them.
 */
package com.app.boogoo.bean;

public class IronFansBean {
    private String Idx;
    private String SecondUserId;
    private String NickName;
    private String HeadURL;
    private String Sex;
    private String sign;

    public String getSecondUserId() {
        return SecondUserId;
    }

    public void setSecondUserId(String secondUserId) {
        SecondUserId = secondUserId;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public String getIdx() {
        return Idx;
    }

    public void setIdx(String idx) {
        Idx = idx;
    }

    public String getHeadURL() {
        return HeadURL;
    }

    public void setHeadURL(String headURL) {
        HeadURL = headURL;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String sex) {
        Sex = sex;
    }
}
