/*
 * Groups a category: its id, name, a boolean state, an image value typed as Object and a list of
 * BrandBean items, each behind a getter and setter pair.
 */
package com.app.boogoo.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this object also needs each BrandBean in item, and the list itself, to be
 * serializable.
 */
public class ClassBean implements Serializable {

    private String classid;
    private String classname;
    private boolean classstate;
    /**
     * Typed as Object, so callers must check the runtime type before treating it as a string.
     */
    private Object classimgurl;
    private List<BrandBean> item;

    public String getClassid() {
        return classid;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    public String getClassname() {
        return classname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public boolean isClassstate() {
        return classstate;
    }

    public void setClassstate(boolean classstate) {
        this.classstate = classstate;
    }

    public Object getClassimgurl() {
        return classimgurl;
    }

    public void setClassimgurl(Object classimgurl) {
        this.classimgurl = classimgurl;
    }

    public List<BrandBean> getItem() {
        return item;
    }

    /**
     * Stores the given list reference itself, so later changes to that list show through getItem.
     */
    public void setItem(List<BrandBean> item) {
        this.item = item;
    }
}
