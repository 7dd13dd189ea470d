/*
 * Holds one city read from the local database: its id, its name and the id and name of its
 * province, all set through setters, with only the name read back.
 */
package com.app.boogoo.bean;

/**
 * A row of the citys table of citys.db.
 */
public class CityBean {
    private int id;
    private String name;
    private int provinceId;
    private String provinceName;

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }
}
