/*
 * Groups cart items under one anchor: the anchor's id, head image URL and name, the list of
 * ShopCarChildBean items, and checked and edit flags for the whole group. All members are plain
 * accessors.
 */
package com.app.boogoo.bean;

import java.io.Serializable;
import java.util.List;

public class ShopCarParentBean implements Serializable {
    private String anchorid;
    private String anchorheadurl;
    private String anchorname;
    /**
     * Null until setProlist is called. getProlist returns this same list object, so edits made
     * through it change this bean.
     */
    private List<ShopCarChildBean> prolist;
    /**
     * The group flags start false. They are separate from each child's own isChecked and isEdit,
     * and no code here keeps them in step.
     */
    private boolean isChecked = false;
    private boolean isEdit = false;

    public String getAnchorid() {
        return anchorid;
    }

    public void setAnchorid(String anchorid) {
        this.anchorid = anchorid;
    }

    public String getAnchorheadurl() {
        return anchorheadurl;
    }

    public void setAnchorheadurl(String anchorheadurl) {
        this.anchorheadurl = anchorheadurl;
    }

    public String getAnchorname() {
        return anchorname;
    }

    public void setAnchorname(String anchorname) {
        this.anchorname = anchorname;
    }

    public List<ShopCarChildBean> getProlist() {
        return prolist;
    }

    public void setProlist(List<ShopCarChildBean> prolist) {
        this.prolist = prolist;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }
}
