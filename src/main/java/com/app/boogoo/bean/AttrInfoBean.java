package com.app.boogoo.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One attribute group of a product's SKU answer (getProductPrice). The values of a group come in
 * attrValueList in the same shape: attrid, attrname and attrupperid, the id of their group.
 */
public class AttrInfoBean implements Serializable {
    private String attrid;
    private String attrname;
    private String attrupperid;
    private List<AttrInfoBean> attrValueList;

    public String getAttrid() {
        return attrid;
    }

    public String getAttrname() {
        return attrname;
    }

    public String getAttrupperid() {
        return attrupperid;
    }

    public List<AttrInfoBean> getAttrValueList() {
        return attrValueList;
    }
}
