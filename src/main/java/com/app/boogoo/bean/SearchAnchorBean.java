/*
 * A search-result entry for an anchor, built on CommonSearchBean. Its only constructor tags the
 * instance with type 1 through the inherited setType. The remaining members are plain accessors
 * for the anchor's id, head image URL, nickname, area, broadcast state and product name.
 */
package com.app.boogoo.bean;

public class SearchAnchorBean extends CommonSearchBean {

    /**
     * anchorid is an int and its name starts lowercase, while the other fields start with
     * capitals; the accessors use the names as they stand.
     */
    private int anchorid;
    private String HeadUrl;
    private String NickName;
    private String Area;
    private int BroadCastState;
    private String ProductName;

    /**
     * Every instance starts with type 1; a later setType call can still change it.
     */
    public SearchAnchorBean(){
        setType(1);
    }

    public int getAnchorid() {
        return anchorid;
    }

    public void setAnchorid(int anchorid) {
        this.anchorid = anchorid;
    }

    public String getHeadUrl() {
        return HeadUrl;
    }

    public void setHeadUrl(String HeadUrl) {
        this.HeadUrl = HeadUrl;
    }


    public String getNickName() {
        return NickName;
    }

    public void setNickName(String NickName) {
        this.NickName = NickName;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String Area) {
        this.Area = Area;
    }

    public int getBroadCastState() {
        return BroadCastState;
    }

    public void setBroadCastState(int BroadCastState) {
        this.BroadCastState = BroadCastState;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String ProductName) {
        this.ProductName = ProductName;
    }
}
