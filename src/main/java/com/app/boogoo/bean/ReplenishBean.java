/*
 * Carries a user's extra counters and totals as strings. Every field except address defaults to
 * "0", so a counter that was never set reads as "0" rather than null. Each getter and setter reads
 * or writes one field, with no parsing or validation. Passing null to a setter replaces the "0"
 * default with null.
 */
package com.app.boogoo.bean;

public class ReplenishBean {

    /**
     * The only field with no default; getAddress returns null until setAddress is called.
     */
    private String address;
    /**
     * The counters are strings, so any arithmetic or numeric comparison needs the caller to parse
     * them. An unparsable value set here would fail only at that point.
     */
    private String follow="0";
    private String collect="0";
    private String footprints="0";
    private String bereceive="0";
    private String bedelivered="0";
    private String bereceived="0";
    private String complete="0";
    /**
     * The totals use the same "0" string default as the counts above, not a numeric zero.
     */
    private String totalincome="0";
    private String totalprice="0";
    private String iron="0";
    private String copper="0";

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getFollow() {
        return follow;
    }

    public void setFollow(String follow) {
        this.follow = follow;
    }

    public String getCollect() {
        return collect;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }

    public String getFootprints() {
        return footprints;
    }

    public void setFootprints(String footprints) {
        this.footprints = footprints;
    }

    public String getBereceive() {
        return bereceive;
    }

    public void setBereceive(String bereceive) {
        this.bereceive = bereceive;
    }

    public String getBedelivered() {
        return bedelivered;
    }

    public void setBedelivered(String bedelivered) {
        this.bedelivered = bedelivered;
    }

    public String getBereceived() {
        return bereceived;
    }

    public void setBereceived(String bereceived) {
        this.bereceived = bereceived;
    }

    public String getComplete() {
        return complete;
    }

    public void setComplete(String complete) {
        this.complete = complete;
    }

    public String getTotalincome() {
        return totalincome;
    }

    public void setTotalincome(String totalincome) {
        this.totalincome = totalincome;
    }

    public String getTotalprice() {
        return totalprice;
    }

    public void setTotalprice(String totalprice) {
        this.totalprice = totalprice;
    }

    public String getIron() {
        return iron;
    }

    public void setIron(String iron) {
        this.iron = iron;
    }

    public String getCopper() {
        return copper;
    }

    public void setCopper(String copper) {
        this.copper = copper;
    }
}
