/*
 * Holds one row of trader statistics as plain strings: a user id, an upper name, a second id, a
 * nickname, two counts and a completed amount. Each field has a matching getter and setter, and
 * the class does not validate or transform any value.
 */
package com.app.boogoo.bean;

public class TraderStatic {

    private String UserId;
    private String UpperName;
    /**
     * Counts and the amount are stored as strings, so any caller that does arithmetic on them must
     * parse them first, and no range is enforced here.
     */
    private String SecondCount;
    private String ThreeCount;
    private String CompletedAmount;
    private String SecondUserId;
    private String NickName;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public String getUpperName() {
        return UpperName;
    }

    public void setUpperName(String UpperName) {
        this.UpperName = UpperName;
    }

    public String getSecondCount() {
        return SecondCount;
    }

    public void setSecondCount(String SecondCount) {
        this.SecondCount = SecondCount;
    }

    public String getThreeCount() {
        return ThreeCount;
    }

    public void setThreeCount(String ThreeCount) {
        this.ThreeCount = ThreeCount;
    }

    public String getCompletedAmount() {
        return CompletedAmount;
    }

    public void setCompletedAmount(String CompletedAmount) {
        this.CompletedAmount = CompletedAmount;
    }

    public String getSecondUserId() {
        return SecondUserId;
    }

    public void setSecondUserId(String SecondUserId) {
        this.SecondUserId = SecondUserId;
    }

    public String getNickName() {
        return NickName;
    }

    /**
     * The parameter is lower camel case, so the unqualified name on the left is the field; naming
     * the parameter NickName would shadow the field and assign it to itself.
     */
    public void setNickName(String nickName) {
        NickName = nickName;
    }
}
