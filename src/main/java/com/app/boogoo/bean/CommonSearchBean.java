package com.app.boogoo.bean;

/**
 * One search result. type 1 is an anchor (SearchAnchorBean); any other type is a product
 * (SearchProductBean).
 */
public class CommonSearchBean {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
