/*
 * Holds one cash log entry as five string fields, each with a getter and setter that store and
 * return the value unchanged. Nothing is parsed or checked, so Amount and Balance stay text and
 * need parsing before any sum or comparison.
 */
package com.app.boogoo.bean;

public class CashLog {
    private String Title;
    private String State;
    private String Amount;
    private String Balance;
    private String CreateTime;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getBalance() {
        return Balance;
    }

    public void setBalance(String balance) {
        Balance = balance;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }
}
