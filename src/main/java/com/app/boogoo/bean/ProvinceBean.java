package com.app.boogoo.bean;

/**
 * A row of the provinces table of citys.db.
 */
public class ProvinceBean {
    private int id;
    private String name;

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
