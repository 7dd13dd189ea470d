package com.app.boogoo.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The attribute groups and the SKU prices of one product (getProductPrice).
 */
public class CommonProductSKUBean implements Serializable {
    private List<AttrInfoBean> attrInfo;
    private List<PriceInfoBean> priceInfo;

    public List<AttrInfoBean> getAttrInfo() {
        return attrInfo;
    }

    public List<PriceInfoBean> getPriceInfo() {
        return priceInfo;
    }
}
