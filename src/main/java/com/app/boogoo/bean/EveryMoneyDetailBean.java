/*
 * Describes one money detail row as five strings: head image URL, content, state, amount and type
 * name. Each is set and read through its own getter and setter, with no checks or conversion.
 */
package com.app.boogoo.bean;

public class EveryMoneyDetailBean {
    private String HeadUrl;

    public String getHeadUrl() {
        return HeadUrl;
    }

    public void setHeadUrl(String headUrl) {
        HeadUrl = headUrl;
    }

    private String Content;
    private String State;
    /**
     * State and Amount are kept as text, so arithmetic needs parsing first.
     */
    private String Amount;
    private String TypeName;

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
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

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }
}
